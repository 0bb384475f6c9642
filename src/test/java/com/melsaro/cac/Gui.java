package com.melsaro.cac;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows from a test: actions run on the event thread, and the modal
 * choosers and message dialogs they open are answered from the test thread.
 */
class Gui {
    /**
     * Milliseconds, i.e. 20 s, shared by find, waitUntil and SwingAnswer.get.
     */
    static final long TIMEOUT = 20000;

    static CaseAgentCompanionIntegrated newWindow() throws Exception {
        return onEdt(new Callable<CaseAgentCompanionIntegrated>() {
            public CaseAgentCompanionIntegrated call() {
                CaseAgentCompanionIntegrated window = new CaseAgentCompanionIntegrated();
                window.setVisible(true);
                window.hideSplashScreen();
                return window;
            }
        });
    }

    /**
     * Runs the callable on the event thread and waits for it. An Exception it throws is rethrown
     * here. It must not be called from the event thread, where invokeAndWait throws an Error.
     */
    static <T> T onEdt(final Callable<T> callable) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result.set(callable.call());
                } catch (Exception e) {
                    // Only Exceptions are caught. An Error reaches the caller as an
                    // InvocationTargetException from invokeAndWait.
                    failure.set(e);
                }
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /**
     * A RuntimeException thrown by the runnable arrives wrapped in InvocationTargetException.
     */
    static void onEdt(final Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    /** Fires the window's action field later on the event thread, so a modal dialog it opens can be answered. */
    static void fire(CaseAgentCompanionIntegrated window, String actionField) throws Exception {
        final Action action = (Action) field(window, actionField);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The event's source is this Runnable, not the window, so actions fired this way
                // must not depend on the source.
                action.actionPerformed(new java.awt.event.ActionEvent(this, 0, "test"));
            }
        });
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Waits for a showing component of the type in any window. */
    static <T extends Component> T find(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing()) {
                    T found = find(window, type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            // Polls every 50 ms until TIMEOUT and then fails.
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showed");
    }

    /**
     * Depth first: the first showing match wins, and hidden components are passed over.
     */
    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && component.isShowing()) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the showing file chooser with the files. */
    static JFileChooser choose(final File... files) throws Exception {
        final JFileChooser chooser = find(JFileChooser.class);
        onEdt(new Runnable() {
            public void run() {
                if (chooser.isMultiSelectionEnabled()) {
                    chooser.setSelectedFiles(files);
                } else {
                    // A single-selection chooser takes only files[0]. An empty argument list
                    // throws ArrayIndexOutOfBoundsException.
                    chooser.setSelectedFile(files[0]);
                }
                chooser.approveSelection();
            }
        });
        return chooser;
    }

    /** Answers the showing message or confirm dialog with the option, and returns its message. */
    static String answer(final Object option) throws Exception {
        final JOptionPane pane = find(JOptionPane.class);
        // The message is read before answering, because setting the value closes the dialog.
        // String.valueOf also covers messages that are not strings.
        final String message = String.valueOf(pane.getMessage());
        onEdt(new Runnable() {
            public void run() {
                // Setting the value ends the modal wait of the JOptionPane show method, which then
                // returns this option.
                pane.setValue(option);
            }
        });
        return message;
    }

    /** Waits until the condition holds; an exception counts as not yet. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        // The condition is checked before the deadline, so one that already holds returns at once.
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(50);
        }
    }

    private static boolean holds(Callable<Boolean> condition) {
        try {
            return condition.call();
        } catch (Exception e) {
            return false;
        }
    }

    /** Lets the event thread finish what is queued. */
    static void settle() throws Exception {
        // The empty runnable returns only after everything queued before it has run.
        onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    static void disposeAll() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // Disposes every window, dialogs included.
                for (Window window : Window.getWindows()) {
                    window.dispose();
                }
            }
        });
    }

    /** Makes a case through Case > New in the folder, and waits until the window holds it. */
    static void newCase(final CaseAgentCompanionIntegrated window, File file) throws Exception {
        fire(window, "actionCaseNew");
        choose(file);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Also waits for the title to name the file, so the window's update is done and
                // not just the field set.
                return window.currentCaseFile != null && window.getTitle().contains(window.currentCaseFile.getFile().getName());
            }
        });
    }
}

/**
 * A call made later on the event thread, whose answer the test reads once a dialog it opened has
 * been answered.
 */
class SwingAnswer {
    /**
     * Completed on the event thread. get waits up to TIMEOUT and throws TimeoutException if the
     * dialog was never answered, or ExecutionException if the call threw.
     */
    private final java.util.concurrent.CompletableFuture<Boolean> result = new java.util.concurrent.CompletableFuture<Boolean>();

    static SwingAnswer later(final Callable<Boolean> call) {
        final SwingAnswer answer = new SwingAnswer();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    answer.result.complete(call.call());
                } catch (Exception e) {
                    answer.result.completeExceptionally(e);
                }
            }
        });
        return answer;
    }

    boolean get() throws Exception {
        return result.get(Gui.TIMEOUT, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
