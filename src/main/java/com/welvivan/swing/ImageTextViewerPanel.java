/*
 * Shows one kind of content at a time in a shared scroll pane: an image, wrapped read-only text, a
 * single button or a loaded HTML page. A toolbar above it holds the zoom buttons, a scale
 * percentage label and a dock toggle. Each setter puts its component into the viewport only when
 * it is not already there, and enables the four zoom actions for the image or disables them for
 * anything else. All zooming goes through setScaleRatio, which keeps scaleRatio, the
 * ImageIconScalable shown by the image label and the percentage label in step.
 */
package com.welvivan.swing;

import com.welvivan.swing.event.ToggleListenerButtonAdapter;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class ImageTextViewerPanel extends JPanel {

	private JToolBar jToolBar;
	private JLabel jLabelImage;
	private JScrollPane jScrollPane;
	private JTextArea jTextArea;
	private JComboBox jComboBoxImageScale;
	private JButton jButton;
	private JButton jButtonImageZoomOut;
	private JButton jButtonImageZoomIn;
	private JButton jButtonImageZoom100;
	private JButton jButtonImageZoomFit;
	private JEditorPane jEditorPane;
	private JLabel jLabelScale;
	/**
	 * Reused by setScaleRatio, which passes it to getInsets to be filled in rather than allocating
	 * new Insets on each call.
	 */
	Insets insets = new Insets(0, 0, 0, 0);
	private JToggleButton jToggleButtonDocked;
	Parent parent;

	/**
	 * The single icon given to jLabelImage; setImage and setScaleRatio change this object in
	 * place, so the label never needs a new icon.
	 */
	final ImageIconScalable imageIcon = new ImageIconScalable();

	/**
	 * initActions must run before initComponents, because the buttons take their Actions there.
	 * fixButtonLabels runs last because setAction copies each action's name onto its button as
	 * text.
	 */
	public ImageTextViewerPanel(Parent parent) {
		this.parent = parent;
		initActions();
		initComponents();
		// hook toggle's up to actions
		if (parent != null) {
			jToggleButtonDocked.setAction(parent.getDockAction());
			parent.getDockAction().addToggleListener(new ToggleListenerButtonAdapter(jToggleButtonDocked));
		} else {
			// With no parent, the toggle gets no action and is hidden.
			setDockButtonVisible(false);
		}

		// fix up button text labels
		fixButtonLabels();
	}

	/**
	 * Builds a panel with no dock action, so the dock toggle is hidden.
	 */
	public ImageTextViewerPanel() {
		this(null);
	}

	private Action actionImageZoomFit;
	private Action actionImageZoom100;
	private Action actionImageZoomIn;
	private Action actionImageZoomOut;

	/**
	 * Each action ends in setScaleRatio: -1.0 asks for fit-to-window, and the in and out steps add
	 * or subtract 0.1 from the current ratio, so 1.0 becomes 1.1 or 0.9.
	 */
	private void initActions() {
		actionImageZoomFit =
			new AbstractAction("Fit to Window",
				new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/AlignCenter16.gif"))) {

			public void actionPerformed(ActionEvent e) {
				// set scale to -1.0 to indicate fit-in-window
				setScaleRatio(-1.0);
			}
		};
		actionImageZoomFit.putValue(Action.SHORT_DESCRIPTION, "Fit to Window");

		actionImageZoomIn =
			new AbstractAction("Zoom In",
				new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/ZoomIn16.gif"))) {

			public void actionPerformed(ActionEvent e) {
				// increment current scale by 10%
				setScaleRatio(getScaleRatio() + 0.1);
			}
		};
		actionImageZoomIn.putValue(Action.SHORT_DESCRIPTION, "Zoom In");

		actionImageZoomOut =
			new AbstractAction("Zoom Out",
				new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/ZoomOut16.gif"))) {

			// From 0.1 this step gives 0.0, which setScaleRatio raises back to its minimum of 0.1.
			public void actionPerformed(ActionEvent e) {
				// decrement current scale by 10%
				setScaleRatio(getScaleRatio() - 0.1);
			}
		};
		actionImageZoomOut.putValue(Action.SHORT_DESCRIPTION, "Zoom Out");

		actionImageZoom100 =
			new AbstractAction("Zoom 100%", new ImageIcon(getClass().getResource("/images/Zoom10016.gif"))) {

			public void actionPerformed(ActionEvent e) {
				// set scale to 100%
				setScaleRatio(1.0);
			}
		};
		actionImageZoom100.putValue(Action.SHORT_DESCRIPTION, "Zoom 100%");
	}

	private void initComponents() {
		jTextArea = new JTextArea();
		jComboBoxImageScale = new JComboBox();
		jEditorPane = new JEditorPane();
		jButton = new JButton();
		jScrollPane = new JScrollPane();
		jLabelImage = new JLabel();
		jToolBar = new JToolBar();
		jButtonImageZoomFit = new JButton();
		jButtonImageZoom100 = new JButton();
		jButtonImageZoomIn = new JButton();
		jButtonImageZoomOut = new JButton();
		jLabelScale = new JLabel();
		jToggleButtonDocked = new JToggleButton();

		jTextArea.setEditable(false);
		jTextArea.setLineWrap(true);
		jTextArea.setWrapStyleWord(true);

		// Style 0 is Font.PLAIN.
		jComboBoxImageScale.setFont(new java.awt.Font("Dialog", 0, 11));
		jComboBoxImageScale.setModel(new DefaultComboBoxModel(new String[] { "Fit", "50%", "100%", "150%", "200%" }));

		jEditorPane.setEditable(false);

		jButton.setText("jButton1");

		setLayout(new BorderLayout());

		jLabelImage.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelImage.setIcon(imageIcon);
		// The image label is the first viewport view, so the zoom actions start out enabled.
		jScrollPane.setViewportView(jLabelImage);

		add(jScrollPane, BorderLayout.CENTER);

		jToolBar.setFloatable(false);
		jToolBar.setRollover(true);

		jButtonImageZoomFit.setAction(actionImageZoomFit);
		jToolBar.add(jButtonImageZoomFit);

		jButtonImageZoom100.setAction(actionImageZoom100);
		jToolBar.add(jButtonImageZoom100);

		jButtonImageZoomIn.setAction(actionImageZoomIn);
		jToolBar.add(jButtonImageZoomIn);

		jButtonImageZoomOut.setAction(actionImageZoomOut);
		jToolBar.add(jButtonImageZoomOut);

		// Filled in by setScaleRatio; the label stays empty until the first call.
		jToolBar.add(jLabelScale);

		jToolBar.add(jToggleButtonDocked);

		add(jToolBar, BorderLayout.NORTH);
	}

	public Image getImage() {
		return imageIcon.getImage();
	}
	/**
	 * The image goes into the icon before fit-to-window runs, so the fit compares the viewport
	 * against the new image's size; before layout the viewport size is zero or less and the ratio
	 * becomes 1.0.
	 */
	public void setImage(Image image) {
		imageIcon.setImage(image);

		// bring JLabel to viewport if not already there
		if (jScrollPane.getViewport().getView() != jLabelImage) {
			jScrollPane.setViewportView(jLabelImage);
			// Zoom actions are re-enabled only when switching back from another view.
			setImageActionsEnabled(true);
		}

		// scale to fit
		setScaleRatio(-1.0);

		jLabelImage.revalidate();
		jLabelImage.repaint();
	}

	public String getText() {
		return jTextArea.getText();
	}
	/**
	 * Zoom is disabled because the zoom actions only change the image icon.
	 */
	public void setText(String text) {
		jTextArea.setText(text);

		if (jScrollPane.getViewport().getView() != jTextArea) {
			jScrollPane.setViewportView(jTextArea);
			setImageActionsEnabled(false);
		}
	}

	/**
	 * Shows jButton alone in the scroll pane, taking its text and behaviour from the given action.
	 */
	public void setButtonAction(Action action) {
		jButton.setAction(action);

		if (jScrollPane.getViewport().getView() != jButton) {
			jScrollPane.setViewportView(jButton);
			setImageActionsEnabled(false);
		}
	}

	/**
	 * If setPage throws, the viewport is not switched and the previous view stays.
	 */
	public void setHTML(URL url) throws IOException {
		jEditorPane.setPage(url);

		if (jScrollPane.getViewport().getView() != jEditorPane) {
			jScrollPane.setViewportView(jEditorPane);
			setImageActionsEnabled(false);
		}
	}

	/**
	 * The toolbar buttons share these actions, so disabling an action greys out its button.
	 */
	public void setImageActionsEnabled(boolean enable) {
		actionImageZoomFit.setEnabled(enable);
		actionImageZoom100.setEnabled(enable);
		actionImageZoomIn.setEnabled(enable);
		actionImageZoomOut.setEnabled(enable);
	}

	/**
	 * Leaves the zoom buttons with only their icons and tooltips, and gives the dock toggle the
	 * text "Dock" instead of an icon; it has to follow setAction, which resets the button text.
	 */
	public void fixButtonLabels() {
		// null out text labels
		jButtonImageZoomFit.setText(null);
		jButtonImageZoom100.setText(null);
		jButtonImageZoomIn.setText(null);
		jButtonImageZoomOut.setText(null);
		// set title and null out image
		jToggleButtonDocked.setText("Dock");
		jToggleButtonDocked.setIcon(null);
	}

	/**
	 * The ratio last applied; it is 0.0 until the first setScaleRatio call.
	 */
	double scaleRatio;
	public double getScaleRatio() {
		return scaleRatio;
	}

	/**
	 * A negative ratio means fit to window, a ratio from 0 up to 0.1 is raised to 0.1, and
	 * anything else is applied as given. After a fit, the stored ratio is whatever the icon
	 * reports once setScaledSize has run.
	 */
	public void setScaleRatio(double scaleRatio) {
		if (scaleRatio < 0) {
			// negative scaleRatio means to fit to window

			// get width and height of viewport for image
			insets = jScrollPane.getInsets(insets);
			int viewWidth = jScrollPane.getWidth() - insets.left - insets.right;
			int viewHeight = jScrollPane.getHeight() - insets.top - insets.bottom;

			// if the window is bigger than the image, or not laid out yet, set zoom to 100%
			if (viewWidth <= 0 || viewHeight <= 0 || (viewWidth > imageIcon.getImageWidth() && viewHeight > imageIcon.getImageHeight())) {
				this.scaleRatio = 1.0;
				imageIcon.setScaleRatio(this.scaleRatio);
			}
			else {
				// scale view to fit bigger of width or height
				imageIcon.setScaledSize(viewWidth, viewHeight);

				// set scale to what it now really is
				this.scaleRatio = imageIcon.getScaleRatio();
			}
		} else if (scaleRatio < 0.1) {
			// below minimum, set to minimum
			this.scaleRatio = 0.1;
			imageIcon.setScaleRatio(this.scaleRatio);
		} else {
			// actual new scale
			this.scaleRatio = scaleRatio;
			imageIcon.setScaleRatio(this.scaleRatio);
		}

		// indicate scale in status label
		jLabelScale.setText(((int) (getScaleRatio() * 100)) + "%");

		// The icon's size changes with the scale, so revalidate lets the scroll pane update its
		// scrollbars.
		jLabelImage.revalidate();
		jLabelImage.repaint();
	}

	/**
	 * Set the visibility of the dock button.  Makes sense to not show it if there is
	 * no parent to dock back.
	 */
	public void setDockButtonVisible(boolean visible) {
		jToggleButtonDocked.setVisible(visible);
	}

	/**
	 * Interface to specify parents of ImageTextViewerPanel that wish to provide a dock
	 * action.
	 */
	public interface Parent {
		/**
		 * Called twice in the constructor, once for setAction and once to add the toggle listener;
		 * both calls need to return the same action for the toggle to follow its state.
		 */
		public ToggleAction getDockAction();
	}

}
