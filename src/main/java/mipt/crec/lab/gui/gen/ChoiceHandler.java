/*
 * Reacts to selection and activation in the lab/variant chooser supplied by LabChoiceBuilder, and
 * keeps a popup menu of Open, Open in new window, Close, Compare and Delete in step with the
 * selection. selected disables every menu component, then enables only the items valid for one
 * lab, one variant, or a list of variants of one type. actRequired opens the activated lab or
 * variant. Menu actions reread the chooser's current choice when clicked. Deletion needs a
 * confirmation, then a true result from closeVariants, and is then handed to the builder.
 */
package mipt.crec.lab.gui.gen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.Environment;
import mipt.crec.lab.data.DataTypes;
import mipt.crec.lab.gui.Resources;
import mipt.data.AbstractData;
import mipt.data.Data;
import mipt.data.choice.event.DataActListener;
import mipt.data.choice.event.DataSelectListener;
import mipt.data.event.DataEvent;
import mipt.gui.IconFactory;
import mipt.gui.OptionPane;
import mipt.gui.UIUtils;
import mipt.gui.data.choice.event.DataListChoiceEvent;
import mipt.gui.data.impl.GUIWrapper;

/**
 * The handler for selection and action events from
 * data choosers plus popup menu for actions on variants and labs.
 * 
 *
 */
public class ChoiceHandler implements DataTypes, DataSelectListener, DataActListener {
	
	/**
	 * Icons and strings come from the shared Resources once, at class load, so every handler
	 * shares them.
	 */
	protected static IconFactory icons = Resources.getInstance().getIcons(null);
	protected static ResourceBundle bundle = Resources.getInstance().getBundle(null);
	protected LabChoiceBuilder builder;
	
	public ChoiceHandler(LabChoiceBuilder builder) {
		this.builder = builder;
	}

	/**
	 * The item fields stay null until the menu is built; selected builds it first through
	 * enableAllActions, before any item is enabled.
	 */
	private JPopupMenu menu;
	private JMenuItem itemOpen;
	private JMenuItem itemOpenInNewWindow;
	private JMenuItem itemCompare;
	private JMenuItem itemClose;
	private JMenuItem itemDelete;
	
	/**
	 * Returns the popup menu, creating it on first access.
	 */
	public final JPopupMenu getMenu() {
		if(menu == null)
			initMenu();
		return menu;
	}
	
	protected JPopupMenu initMenu() {
		// createItem appends each item to this menu, so the menu must exist first. The order of
		// the calls fixes the menu order: Open, Open in new window, Close, Compare, separator,
		// Delete.
		menu = new JPopupMenu();
		itemOpen = createItem(bundle.getString("Open"), "OpenVariant", 
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// The chosen data is read at click time. A lab opens as a lab and a
						// variant as a variant; any other type is ignored.
						Data data = builder.getDataChooser().getChosenData();
						if("LAB".equals(data.getType()))
							openLab(data, false);
						else if("VARIANT".equals(data.getType()))
							openVariant(data, false);
					}
				}
		);
		itemOpenInNewWindow = createItem(bundle.getString("OpenInNew"), null,
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						Data data = builder.getDataChooser().getChosenData();
						if("LAB".equals(data.getType()))
							openLab(data, true);
						else if("VARIANT".equals(data.getType()))
							openVariant(data, true);
					}
				}
		);
		itemClose = createItem(bundle.getString("Close"), null,
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// A single chosen variant closes alone. A single lab closes all its tree
						// children and, when it has no title, the lab itself too. Several chosen
						// items close only if all share the VARIANT type.
						int count = builder.getDataChooser().getChosenCount();
						if(count < 1)
							return;
						if(count == 1) {
							Data data = builder.getDataChooser().getChosenData();
							if(data != null && "VARIANT".equals(data.getType())) {
								closeVariants(new Data[] {data});
							}
							else
							if(data != null && "LAB".equals(data.getType())) {
								Data[] list = builder.getTreeModel().getChildren(data);
								closeVariants(list);
								if(data.getString("title") == null)
									closeVariants(new Data[] {data});
							}
							return;
						}
						Data[] list = builder.getDataChooser().getChosenList();
						if(AbstractData.areOfOneType(list)) {
							if("VARIANT".equals(list[0].getType()))
								closeVariants(list);
						}
					}
				}
		);
		itemCompare = createItem(bundle.getString("Compare"), "CompareVariants",
				new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent event) {
						// A single lab compares all its children, and a single variant does
						// nothing. Several items compare only when all are variants under the same
						// parent.
						int count = builder.getDataChooser().getChosenCount();
						if(count < 1)
							return;
						if(count == 1) {
							Data data = builder.getDataChooser().getChosenData();
							if(data != null && "LAB".equals(data.getType())) {
								Data[] list = builder.getTreeModel().getChildren(data);
								compareVariants(list);
							}
							return;
						}
						Data[] list = builder.getDataChooser().getChosenList();
						if(AbstractData.areOfOneType(list)) {
							if("VARIANT".equals(list[0].getType()))
								if(isCommonParentFor(list))
									compareVariants(list);
						}
				}
			}
		);
		menu.addSeparator();
		itemDelete = createItem(bundle.getString("Delete"), "DeleteVariants",
				new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// Confirmation comes before the selection is examined, so a No answer
						// changes nothing. After that, one variant or a list of variants of one
						// type goes to deleteVariants.
						int result = OptionPane.option(builder.getComponent(),
								bundle.getString("DeleteSelectedVariant"),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.WARNING_MESSAGE);
						if(result != JOptionPane.YES_OPTION)
							return;
						int count = builder.getDataChooser().getChosenCount();
						if(count < 1)
							return;
						if(count == 1) {
							Data data = builder.getDataChooser().getChosenData();
							if(data != null && "VARIANT".equals(data.getType()))
								deleteVariants(new Data[] {data});
							return;
						}
						Data[] list = builder.getDataChooser().getChosenList();
						if(AbstractData.areOfOneType(list)) {
							if("VARIANT".equals(list[0].getType()))
								deleteVariants(list);
						}
					}
				}
		);
		// The other items are set to non-bold only when making Open bold returns false.
		if(!UIUtils.getInstance().setFontBoldness(itemOpen, true)) {
			UIUtils.getInstance().setFontBoldness(itemOpenInNewWindow, false);
			UIUtils.getInstance().setFontBoldness(itemClose, false);
			UIUtils.getInstance().setFontBoldness(itemCompare, false);
			UIUtils.getInstance().setFontBoldness(itemDelete, false);
		}
		return menu;
	}

	private JMenuItem createItem(String text, String iconName, ActionListener listener) {
		JMenuItem item = new JMenuItem(text,
				iconName == null ? null : icons.getIcon(iconName));
		item.addActionListener(listener);
		menu.add(item);
		return item;
	}
	
	private boolean isCommonParentFor(Data[] list) {
		// Parents are compared by reference against the first item's parent. Example: variants a
		// and b under lab L and c under lab M return false at c. An empty list returns true.
		Data parent = null;
		for(Data data : list) {
			if(parent == null)
				parent = builder.getTreeModel().getParent(data);
			else
				if(parent != builder.getTreeModel().getParent(data))
					return false;
		}
		return true;
	}

	protected void enableAllActions(boolean enable) {
		// Covers every menu component, the separator included.
		for(int i = 0, n = getMenu().getComponentCount(); i < n; i++)
			getMenu().getComponent(i).setEnabled(enable);
	}
	
	@Override
	public void selected(DataEvent event) {
		Data data = event.getData();
		// Everything is disabled first, so items enabled for an earlier selection do not carry
		// over.
		enableAllActions(false);
		if(data != null) {
			if("LAB".equals(data.getType())) {
				labSelected(data);
			}
			else
			if("VARIANT".equals(data.getType())) {
				variantSelected(data);
			}
		}
		else
		if (event instanceof DataListChoiceEvent) {
			// With no single datum, only a non-empty list of variants enables items; a mixed list
			// or a list of labs leaves all items disabled.
			Data[] list = ((DataListChoiceEvent)event).getDataList();
			if(list.length > 0 && AbstractData.areOfOneType(list)) {
				if("VARIANT".equals(list[0].getType())) {
					variantsSelected(list);
				}
			}
		}
	}

	protected void labSelected(Data lab) {
		// Compare is enabled only when reloadLab returns more than 1; for example 2 enables it and
		// 1 does not.
		int count = builder.reloadLab(lab); 
		if(count > 1)
			itemCompare.setEnabled(true);
		itemOpen.setEnabled(true);
		itemOpenInNewWindow.setEnabled(true);
		itemClose.setEnabled(true);
	}

	protected void variantSelected(Data variant) {
		// A single variant enables every item except Compare, which needs at least two variants.
		itemDelete.setEnabled(true);
		itemOpen.setEnabled(true);
		itemOpenInNewWindow.setEnabled(true);
		itemClose.setEnabled(true);
	}
	
	protected void variantsSelected(Data[] variants) {
		// Several variants can be deleted or closed but not opened, and Compare also needs them to
		// share one parent.
		itemDelete.setEnabled(true);
		itemClose.setEnabled(true);
		if(isCommonParentFor(variants))
			itemCompare.setEnabled(true);
	}
	
	@Override
	public void actRequired(DataEvent event) {
		Data data = event.getData();
		// Activation opens in the current window; types other than LAB and VARIANT are ignored.
		if("LAB".equals(data.getType())) {
			openLab(data, false);
		}
		else
		if("VARIANT".equals(data.getType())) {
			openVariant(data, false);
		}
	}

	public void variantAdded(Data variant) {
		// Reloads the lab that the builder maps this variant to.
		builder.reloadLab(builder.getVariantLab(variant));
	}

	protected void openVariant(Data variant, boolean inNewWindow) {
		// Unwraps a GUIWrapper so that the lab lookup and the isExternal flag see the underlying
		// data.
		if(variant instanceof GUIWrapper)
			variant = ((GUIWrapper)variant).getData();
		Data lab = builder.getVariantLab(variant);
		// An isExternal variant goes to openExternal together with its lab; others open in the
		// lab's child environment.
		if(variant.getBoolean("isExternal"))
			openExternal(lab, variant, inNewWindow);
		else
			openVariantInternal(getEnvironment(lab), lab, variant, inNewWindow);
	}

	protected final Environment getEnvironment(Data lab) {
		// This is the child environment keyed by the lab's directory from the builder, and it
		// needs the builder's environment to be a DefaultEnvironment.
		return ((DefaultEnvironment)builder.getEnvironment()).getChild(builder.getLabDirectory(lab));
	}

	protected void openLab(Data lab, boolean inNewWindow) {
		// A lab without a title goes to openExternal with a null variant; the Close action
		// likewise closes a title-less lab itself.
		if(lab.getString("title") == null)
			openExternal(lab, null, inNewWindow);
		else
			openLabInternal(getEnvironment(lab), lab, inNewWindow);
	}

	protected void openExternal(Data lab, Data variant, boolean inNewWindow) {
		System.out.println("STUB: open external variant");
	}

	protected void openVariantInternal(Environment env, Data lab, Data variant, boolean inNewWindow) {
		System.out.println("STUB: open (internal) variant");
	}

	protected void openLabInternal(Environment env, Data lab, boolean inNewWindow) {
		System.out.println("STUB: open (internal) lab");
	}

	/**
	 * Asks the user whether to close the given variants.
	 * 
	 * Implementation should actually close them in case
	 * of positive answer.
	 * 
	 * @param variants array of data
	 * @return true if the user confirmed closing
	 */
	protected boolean closeVariants(Data[] variants) {
		// Returns true only on a Yes answer; deleteVariants relies on this result to cancel
		// deletion otherwise.
		int result = OptionPane.option(builder.getComponent(),
				bundle.getString("SaveSelectedVariant"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE);
		if(result == JOptionPane.YES_OPTION) {
			System.out.println("STUB: close variants");
			return true;
		}
		return false;
	}
	
	protected void deleteVariants(Data[] variants) {
		// The user is therefore asked twice before deleting: once by the Delete action and once
		// here.
		if(!closeVariants(variants))
			return;
		builder.deleteVariants(variants);
	}
	
	protected void compareVariants(Data[] list) {
		// Fewer than two variants give nothing to compare, for example a lab with a single child.
		if(list.length < 2)
			return;
		String str = " ";
		for(Data el : list)
			str += el.getString("labId") + ", "; 
		System.out.println("STUB: compare variants [" + list.length + "] " + str);
	}
}
