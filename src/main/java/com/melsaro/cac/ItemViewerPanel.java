/*
 * Shows one evidence item in a viewer panel inherited from ImageTextViewerPanel, choosing how to
 * present it from the item's typePFS code. setItem is the single entry point: it records the item,
 * shows ImageConverter's placeholder images when the local file is null or absent, and otherwise
 * routes the code through one large switch. That switch leads to an image, text, an HTML page, a
 * launch button for audio or video, or a fixed message for unknown codes. Image and text content
 * come from the item through getImage and getText, while HTML and the launch buttons use the local
 * file's URL.
 */
package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;
import com.welvivan.Utility;
import com.welvivan.swing.ImageTextViewerPanel;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Inherited setImage, setText, setHTML and setButtonAction do the display work; the private
 * overloads here that take an Item only turn an item into their arguments.
 */
public class ItemViewerPanel extends ImageTextViewerPanel
{
	/**
	 * Logger.getLogger returns the same named logger for "PCAC" that ImageConverter uses, so both
	 * classes log through one configuration.
	 */
	static final Logger log = Logger.getLogger("PCAC");
	/**
	 * Holds the last item given to setItem and stays null until then; it is kept even when the
	 * file is null or missing, so getItem returns it in those cases too.
	 */
	Item item;

	/**
	 * Hands the parent to the ImageTextViewerPanel constructor; the no-argument form below uses
	 * the superclass default instead.
	 */
	public ItemViewerPanel(ImageTextViewerPanel.Parent parent)
	{
		super(parent);
	}

	public ItemViewerPanel()
	{
		super();
	}
	
	public Item getItem()
	{
		return item;
	}
	
	public void setItem(Item newItem)
	{
		// Precondition: newItem must be non-null, since its fileLocal is read right away. The
		// field is stored before any check, so it always matches what the panel was last asked to
		// show.
		item = newItem;
		if(item.fileLocal == null)
		{
			// The argument's static type is Image, so this resolves to the inherited Image
			// overload, not the private setImage(Item) below.
			setImage(ImageConverter.imageFileNull);
		}
		else if(!item.fileLocal.exists())
		{
			// Only existence is checked here, while ImageConverter.getImage also requires isFile,
			// so an existing directory still reaches the switch.
			setImage(ImageConverter.imageFileMissing);
		}
		else
		{
			// Each case group falls through to a single display action and then breaks. A value
			// may appear only once, because Java rejects duplicate case labels. Example: code 2
			// falls through cases 1 to 3 into setLaunchableVideo, and 268436588 selects setText.
			switch(item.typePFS)
			{
				case 1:
				case 2:
				case 3:
				case 268437157:
				case 268437161:
					// Video and audio get no inline preview, only a button that opens the file
					// outside the panel.
					setLaunchableVideo(item);
					break;
				case 4:
				case 5:
				case 6:
				case 268437156:
				case 268437158:
					setLaunchableAudio(item);
					break;
				case 268436456:
				case 268436457:
				case 268436458:
				case 268436459:
				case 268436460:
				case 268436461:
				case 268436462:
				case 268436463:
				case 268436464:
				case 268436465:
				case 268436466:
				case 268436467:
				case 268436468:
				case 268436469:
				case 268436470:
				case 268436471:
				case 268436472:
				case 268436473:
				case 268436474:
				case 268436475:
				case 268436476:
				case 268436477:
				case 268436478:
				case 268436479:
				case 268436480:
				case 268436481:
				case 268436482:
				case 268436483:
				case 268436484:
				case 268436485:
				case 268436486:
				case 268436487:
				case 268436488:
				case 268436489:
				case 268436490:
				case 268436491:
				case 268436492:
				case 268436493:
				case 268436494:
				case 268436495:
				case 268436496:
				case 268436497:
				case 268436498:
				case 268436499:
				case 268436500:
				case 268436501:
				case 268436502:
				case 268436503:
				case 268436504:
				case 268436505:
				case 268436506:
				case 268436507:
				case 268436508:
				case 268436509:
				case 268436510:
				case 268436511:
				case 268436512:
				case 268436513:
				case 268436514:
				case 268436515:
				case 268436516:
				case 268436517:
				case 268436518:
				case 268436519:
				case 268436520:
				case 268436521:
				case 268436522:
				case 268436523:
				case 268436524:
				case 268436525:
				case 268436526:
				case 268436527:
				case 268436528:
				case 268436529:
				case 268436530:
				case 268436531:
				case 268436532:
				case 268436533:
				case 268436534:
				case 268436535:
				case 268436536:
				case 268436537:
				case 268436538:
				case 268436539:
				case 268436540:
				case 268436541:
				case 268436542:
				case 268436543:
				case 268436544:
				case 268436545:
				case 268436546:
				case 268436547:
				case 268436548:
				case 268436549:
				case 268436550:
				case 268436551:
				case 268436552:
				case 268436553:
				case 268436554:
				case 268436555:
				case 268436556:
				case 268436558:
				case 268436559:
				case 268436560:
				case 268436561:
				case 268436562:
				case 268436563:
				case 268436564:
				case 268436574:
				case 268436575:
				case 268436576:
				case 268436577:
				case 268436578:
				case 268436579:
				case 268436580:
				case 268436581:
				case 268436582:
				case 268436583:
				case 268436584:
				case 268436589:
				case 268436590:
				case 268436595:
				case 268436596:
				case 268436597:
				case 268436600:
				case 268436601:
				case 268436602:
				case 268436621:
				case 268436626:
				case 268436627:
				case 268436628:
				case 268436629:
				case 268436630:
				case 268436631:
				case 268436632:
				case 268436633:
				case 268436635:
				case 268436636:
				case 268436856:
				case 268436857:
				case 268436858:
				case 268436859:
				case 268436860:
				case 268436861:
				case 268436862:
				case 268436863:
				case 268436864:
				case 268436865:
				case 268436866:
				case 268436867:
				case 268436868:
				case 268436869:
				case 268436870:
				case 268436871:
				case 268436872:
				case 268436873:
				case 268436874:
				case 268436875:
				case 268436876:
				case 268436877:
				case 268436878:
				case 268436879:
				case 268436880:
				case 268436881:
				case 268436882:
				case 268436883:
				case 268436884:
				case 268436885:
				case 268436886:
				case 268436887:
				case 268436888:
				case 268436889:
				case 268436890:
				case 268436891:
				case 268436892:
				case 268436893:
				case 268436894:
				case 268436895:
				case 268436896:
				case 268436897:
				case 268436898:
				case 268436899:
				case 268436900:
				case 268436901:
				case 268436902:
				case 268436903:
				case 268436904:
				case 268436905:
				case 268436975:
				case 268437261:
				case 268437265:
				case 268437266:
				case 268439457:
				case 268439462:
				case 536870913:
				case 536870914:
				case 536870918:
				case 536870919:
				case 536870920:
				case 536870921:
				case 536870922:
				case 536870924:
				case 536870925:
				case 536870927:
				case 536870928:
				case 536870930:
				case 536870931:
					// Several later groups repeat this same setImage(item) action, so moving a
					// code between those groups changes nothing at run time.
					setImage(item);
					break;
				case 268436557:
				case 268436565:
				case 268436566:
				case 268436567:
				case 268436568:
				case 268436569:
				case 268436570:
				case 268436571:
				case 268436572:
				case 268436573:
				case 268436598:
				case 268436603:
				case 268436604:
				case 268436605:
				case 268436606:
				case 268436607:
				case 268436608:
				case 268436609:
				case 268436610:
				case 268436611:
				case 268436612:
				case 268436613:
				case 268436614:
				case 268436615:
				case 268436616:
				case 268436617:
				case 268436618:
				case 268436619:
				case 268436620:
				case 268436625:
				case 268436634:
				case 268436637:
				case 268436638:
				case 268437159:
				case 268437160:
					setHTML(item);
					break;
				case 268436585:
				case 268436586:
				case 268436587:
				case 268436591:
				case 268436592:
				case 268436593:
				case 268436594:
				case 268436622:
				case 268436623:
				case 268436624:
				// Some codes in this group, such as 268436956, 268436991 and 268437055, are ones
				// that ImageConverter.getImage first reads with ImageIO before it falls back to
				// its external converter.
				case 268436956:
				case 268436957:
				case 268436958:
				case 268436959:
				case 268436960:
				case 268436961:
				case 268436962:
				case 268436963:
				case 268436964:
				case 268436965:
				case 268436966:
				case 268436967:
				case 268436968:
				case 268436969:
				case 268436970:
				case 268436971:
				case 268436972:
				case 268436973:
				case 268436974:
				case 268436976:
				case 268436977:
				case 268436978:
				case 268436979:
				case 268436980:
				case 268436981:
				case 268436982:
				case 268436983:
				case 268436984:
				case 268436985:
				case 268436986:
				case 268436987:
				case 268436988:
				case 268436989:
				case 268436990:
				case 268436991:
				case 268436992:
				case 268436993:
				case 268436994:
				case 268436995:
				case 268436996:
				case 268436997:
				case 268436998:
				case 268436999:
				case 268437000:
				case 268437001:
				case 268437002:
				case 268437003:
				case 268437004:
				case 268437005:
				case 268437006:
				case 268437007:
				case 268437008:
				case 268437009:
				case 268437010:
				case 268437011:
				case 268437012:
				case 268437013:
				case 268437014:
				case 268437015:
				case 268437016:
				case 268437017:
				case 268437018:
				case 268437019:
				case 268437020:
				case 268437021:
				case 268437022:
				case 268437023:
				case 268437024:
				case 268437025:
				case 268437026:
				case 268437027:
				case 268437028:
				case 268437029:
				case 268437030:
				case 268437031:
				case 268437032:
				case 268437033:
				case 268437034:
				case 268437035:
				case 268437036:
				case 268437037:
				case 268437038:
				case 268437039:
				case 268437040:
				case 268437041:
				case 268437042:
				case 268437043:
				case 268437044:
				case 268437045:
				case 268437046:
				case 268437047:
				case 268437048:
				case 268437049:
				case 268437050:
				case 268437051:
				case 268437052:
				case 268437053:
				case 268437054:
				case 268437055:
				case 268437056:
				case 268437057:
				case 268437058:
				case 268437059:
				case 268437060:
				case 268437061:
				case 268437062:
				case 268437063:
				case 268437064:
				case 268437065:
				case 268437066:
				case 268437067:
				case 268437068:
				case 268437069:
				case 268437070:
				case 268437071:
				case 268437072:
				case 268437073:
				case 268437074:
				case 268437075:
				case 268437076:
				case 268437077:
				case 268437078:
				case 268437079:
				case 268437080:
				case 268437106:
				case 268437107:
				case 268437108:
				case 268437109:
				case 268437110:
				case 268437264:
				case 268437267:
				case 268440456:
				case 268440457:
				case 268440458:
				case 268440459:
				case 268440460:
				case 268440461:
				case 268440462:
				case 268440463:
				case 268440464:
				case 268440465:
				case 268440466:
				case 268440467:
				case 268440468:
				case 268440469:
				case 268440470:
				case 268440471:
					setImage(item);
					break;
				case 268436588:
				case 268436599:
				case 536870916:
				case 536870933:
					setText(item);
					break;
				case 268436656:
				case 268436657:
				case 268436658:
				case 268436659:
				case 268436660:
				case 268436661:
				case 268436662:
				case 268436663:
				case 268436664:
				case 268436665:
				case 268436666:
				case 268436667:
				case 268436668:
				case 268436669:
				case 268436670:
				case 268436671:
				case 268436672:
				case 268436673:
				case 268436674:
				case 268436675:
				case 268436676:
				case 268436677:
				case 268436678:
				case 268436679:
				case 268436680:
				case 268436681:
				case 536870915:
				case 536870923:
				case 536870926:
				case 536870932:
				case 536870934:
				case 536870935:
				case 536870937:
					setImage(item);
					break;
				case 268439456:
				case 268439458:
				case 268439459:
				case 268439460:
				case 268439461:
				case 268439463:
				case 268439464:
				case 268439465:
				case 268439466:
				case 268439467:
				case 268439468:
				case 268439469:
				case 268439470:
				case 268439471:
				case 268439472:
				case 268439473:
				case 268439474:
				case 268439475:
				case 268439476:
				case 268439477:
				case 268439478:
				case 268439479:
				case 268439480:
				case 268439481:
					setText(item);
					break;
				case 536870917:
					setImage(item);
					break;
				default:
					// Any unlisted code lands here. The String literal selects the inherited
					// setText(String), so the panel shows this message instead of the item's
					// content.
					setText("Unknown File Type");
					break;
			}
		}
	}
	
	private void setImage(Item item)
	{
		// Passes whatever Item.getImage returns to the inherited setImage(Image).
		setImage(item.getImage());
	}
	
	private void setText(Item item)
	{
		// Passes whatever Item.getText returns to the inherited text display.
		setText(item.getText());
	}
	
	private void setExtendedPreviewable(Item item)
	{
	}
	
	/**
	 * The anonymous action captures the item when it is created, but builds the file URL only when
	 * the button is clicked.
	 */
	private void setLaunchableVideo(final Item item)
	{
		// The label is HTML so that the item's original name appears on a second line under the
		// action text.
		setButtonAction(new AbstractAction("<html><body>Launch Video<br>"+item.nameOriginal+"</body></html>", iconVideo)
			{
				public void actionPerformed(ActionEvent actionEvent)
				{
					try
					{
						// toURI builds a file URI with special characters escaped before it is
						// turned into a URL and handed to Utility.launchURL.
						Utility.launchURL(item.fileLocal.toURI().toURL());
					}
					catch(MalformedURLException exception)
					{
						// A malformed URL is only logged at FINEST level, so the click then has no
						// visible effect.
						log.finest(exception+"");
					}
				}
			});
	}
	
	private void setLaunchableAudio(final Item item)
	{
		// Works the same way as the video launcher and differs only in label text and icon.
		setButtonAction(new AbstractAction("<html><body>Launch Audio<br>"+item.nameOriginal+"</body></html>", iconAudio)
			{
				public void actionPerformed(ActionEvent actionEvent)
				{
					try
					{
						Utility.launchURL(item.fileLocal.toURI().toURL());
					}
					catch(MalformedURLException exception)
					{
						log.finest(exception+"");
					}
				}
			});
	}
	
	/**
	 * Loads the item's local file as a page through the inherited setHTML(URL). Any failure is
	 * both logged and shown to the user in a modal error dialog.
	 */
	private void setHTML(Item item)
	{
		try
		{
			// toURI() escapes characters such as spaces in the path.
			setHTML(item.fileLocal.toURI().toURL());
		}
		catch(MalformedURLException x)
		{
			// MalformedURLException is a subclass of IOException, so it has to be caught first or
			// the compiler rejects the handler as unreachable; both handlers do the same thing.
			log.throwing(getClass()+"", "setHTML("+item+")", x);
			JOptionPane.showMessageDialog(this, "Item:"+item+"\n"+x,
				"Error attempting to view item", JOptionPane.ERROR_MESSAGE);
		}
		catch(IOException x)
		{
			log.throwing(getClass()+"", "setHTML("+item+")", x);
			JOptionPane.showMessageDialog(this, "Item:"+item+"\n"+x,
				"Error attempting to view item", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Static fields initialize in textual order when the class is first loaded, so these resources
	 * are read before any constructor runs, even though they are declared last. iconVideo and
	 * iconAudio label the launch buttons.
	 */
	private static Icon iconDatabase = new ImageIcon(ItemViewerPanel.class.getResource("/images/database.gif"));
	private static Icon iconSpreadsheet = new ImageIcon(ItemViewerPanel.class.getResource("/images/spreadsheet.gif"));
	private static Icon iconVideo = new ImageIcon(ItemViewerPanel.class.getResource("/images/video.gif"));
	private static Icon iconAudio = new ImageIcon(ItemViewerPanel.class.getResource("/images/audio.gif"));

}
