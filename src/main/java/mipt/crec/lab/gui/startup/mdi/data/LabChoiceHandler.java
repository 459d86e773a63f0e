/*
 * Opens labs and variants either as external programs or as MDI documents, and closes them again.
 * openExternal runs the lab's command line and adds a ProgramPart under the application's root
 * part, keyed by the variant, or by the lab when there is no variant. A watcher thread removes
 * that part when the process exits. openVariantInternal reuses an open document of the same lab
 * unless a new window is asked for, and settles unsaved edits first. closeVariants asks once about
 * all changed documents, then removes the documents or destroys the processes of running programs.
 */
package mipt.crec.lab.gui.startup.mdi.data;

import java.awt.Component;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JOptionPane;

import mipt.aaf.ElementaryPart;
import mipt.aaf.Part;
import mipt.aaf.mdi.DefaultMDIApplication;
import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.MDIApplication;
import mipt.aaf.mdi.MDIEvent;
import mipt.aaf.swing.SwingApplicationView;
import mipt.common.Utils;
import mipt.common.appl.ExecManager;
import mipt.crec.lab.AbstractModule;
import mipt.crec.lab.Environment;
import mipt.crec.lab.data.DataModule;
import mipt.crec.lab.gui.gen.ChoiceHandler;
import mipt.crec.lab.gui.gen.LabChoiceBuilder;
import mipt.crec.lab.gui.startup.mdi.LabDocument;
import mipt.crec.lab.io.VariantIO;
import mipt.data.Data;
import mipt.data.DataWrapper;
import mipt.gui.OptionPane;
import mipt.gui.UIUtils;
import mipt.gui.choice.TreeModel;
import mipt.gui.data.GUIData;
import mipt.gui.data.choice.tree.TreeManager;

public class LabChoiceHandler extends ChoiceHandler {
	/**
	 * Leaf part that ties a running external process to an id, so the root part can list it and
	 * closeVariants can find and destroy it.
	 */
	public static class ProgramPart extends ElementaryPart {
		protected Process process;
		public ProgramPart(Object id, Process process) {
			this.process = process;
			setId(id);
		}
		public final Process getProcess() {
			return process;
		}
	}

	/**
	 * Must be a DefaultMDIApplication, because getRoot casts it.
	 */
	protected MDIApplication appl;

	public LabChoiceHandler(LabChoiceBuilder builder, MDIApplication appl) {
		super(builder);
		this.appl = appl;
		builder.setDataView(new LabChoiceDataView(getRoot()));
	}

	/**
	 * Owner component for every dialog shown here; it needs the application view to be a
	 * SwingApplicationView.
	 */
	protected final Component getParentComponent() {
		return ((SwingApplicationView) appl.getMDIView().getApplicationView()).getRootView().getRootComponent();
	}

	protected Part getRoot() {
		return ((DefaultMDIApplication) appl).getRootPart();
	}
	/**
	 * Starts only when a new window is asked for or no part has this id yet, so a second plain
	 * open of a running program does nothing. The joined command string is only the thread name
	 * and the error text; exec gets the cmd array.
	 */
	protected void openExternal(Data lab, Data variant, boolean inNewWindow) {
		final Part root = getRoot();
		final Data id = (variant == null) ? lab : variant; 
		if (inNewWindow || (root.getPart(id) == null)) {
			String dir = builder.getLabDirectory(lab);
			String[] cmd = builder.getExternalCommandLine(lab, variant);
			String command = cmd[0];
			for (int j = 1; j < cmd.length; j++) {
				command += (" " + cmd[j]);
			}
			ExecManager exec = ExecManager.getInstance();
			exec.setDirectory(dir);
			// Counts down from the attempt count to 1 and passes i to exec, stopping at the first
			// non-null process. With a count of 3, three failing attempts print three stack traces
			// but show one error, on i == 1.
			for (int i = exec.getAttemptCount(); i > 0; i--) {
				try {
					Process process = exec.exec(cmd, i);
					if (process != null) {
						final ProgramPart part = new ProgramPart(id, process);
						root.addPart(part, null);
						builder.getComponent().repaint();
						// removes its own part and repaints once the external program exits: another run of
						// the same lab or variant has its own part under the same id
						new Thread(command) {
							public void run() {
								try {
									part.getProcess().waitFor();
								} catch (InterruptedException e) {
								}
								root.removePart(part);
								builder.getComponent().repaint();
							}
						}.start();
						break;
					}
				} catch (IOException e) {
					e.printStackTrace(System.err);
					if (i == 1) {
						UIUtils.showError(getParentComponent(), Utils.getFileNotFoundString(dir + Utils.fileSep + command));
					}
				}
			}
		}
	}

	/**
	 * Returns the first open document whose doc id has the same labId, so each lab's variants
	 * share one window; doc ids must be Data.
	 */
	protected Doc findDocToOpenVariantIn(Data variant) {
		for (Iterator<Doc> iter = appl.getDocsIterator(); iter.hasNext();) {
			Doc doc = iter.next();
			if (variant.getString("labId").equals(
					((Data) doc.getDocModel().getDocId()).getString("labId"))
			) {
				return doc;
			}
		}
		return null;
	}
	
	protected void reloadVariant(Environment env, Data lab, LabDataDocModel docModel) {
		reloadVariant(env, lab, ((DataWrapper) docModel.getDocData()).getContents());
	}

	/**
	 * Rereads the variant's file and puts that copy into the tree in place of oldVariant; on an
	 * IOException the trace is printed and the tree is left as it was.
	 */
	protected void reloadVariant(Environment env, Data lab, Data oldVariant) {
		try {
			Data variantFromDisk = (Data) VariantIO.getVariantIO().loadVariant(env, oldVariant.getString("fileName"));
			builder.setPredefinedStatus(variantFromDisk, oldVariant);
			TreeModel model = ((TreeManager) builder.getDataChoice()).getTreeModel();
			// True only when this method turns equals comparison on, so it resets just the flag it
			// changed, after the old node has been removed.
			boolean setByEquals = !(oldVariant instanceof GUIData) && !model.isCompareObjectsByEquals();   
			if (setByEquals) {
				model.setCompareObjectsByEquals(true);
			}
			builder.addData(variantFromDisk, lab, oldVariant);
			builder.getTreeModel().removeData(oldVariant);
			if (setByEquals) {
				model.setCompareObjectsByEquals(false);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With no document found (or inNewWindow), doc stays null and docOpening gets null; a null
	 * result from docOpening shows an error naming the variant's file.
	 */
	protected void openVariantInternal(Environment env, Data lab, Data variant, boolean inNewWindow) {
		Doc doc = null;
		if (!inNewWindow) {
			doc = findDocToOpenVariantIn(variant);
		}
		if (doc != null) {
			LabDataDocModel docModel = (LabDataDocModel) doc.getDocModel();
			// Cancel aborts the whole open; Yes saves; No reloads the disk copy into the tree and
			// drops the edits.
			if (docModel.isChanged()) {
				int result = OptionPane.option(getParentComponent(), bundle.getString("SaveVariantBeforeOpen"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				if (result == JOptionPane.CANCEL_OPTION) {
					return;
				}
				if (result == JOptionPane.YES_OPTION) {
					doc.getDocModel().save();
				} else {
					reloadVariant(env, lab, docModel);
				}
			}
			// setDocData also refreshes the model's saved copy, so the newly shown variant starts
			// out unchanged.
			docModel.setDocData(variant);
			((DataModule) ((LabDocument) doc.getDocument()).getModule()).setData((DataWrapper) variant);
			docModel.fireEventOccured(new MDIEvent(docModel, doc, 129));
		}
		if (appl.getMDIController().docOpening(doc, variant, null) == null) {
			UIUtils.showError(getParentComponent(), Utils.getErrorInFileString(variant.getString("fileName")));
		}
	}

	/**
	 * Opens the lab with its default variant; FileNotFoundException is caught before IOException,
	 * its superclass, so a missing file gets its own message.
	 */
	protected void openLabInternal(Environment env, Data lab, boolean inNewWindow) {
		String fileName = AbstractModule.DEFAULT_VARIANT;
		try {
			Data variant = (Data) VariantIO.getVariantIO().loadVariant(env, fileName);
			openVariantInternal(env, lab, variant, inNewWindow);
		} catch (FileNotFoundException e) {
			UIUtils.showError(getParentComponent(), Utils.getFileNotFoundString(fileName));
		} catch (IOException e) {
			UIUtils.showError(getParentComponent(), Utils.getErrorInFileString(fileName));
		}
	}

	/**
	 * Returns false only on Cancel; any other answer applies to every changed document. Items are
	 * removed only after saving or reloading.
	 */
	protected boolean closeVariants(Data[] variants) {
		boolean changed = false;
		Doc docs[] = new Doc[variants.length];
		for (int i = 0; i < docs.length; i++) {
			docs[i] = appl.getDoc(variants[i]);
			if (docs[i] != null) {
				if (docs[i].getDocModel().isChanged()) {
					changed = true;
				}
			}
		}
		if (changed) {
			int result = OptionPane.option(getParentComponent(), bundle.getString("SaveSelectedVariant"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			if (result == JOptionPane.CANCEL_OPTION) {
				return false;
			}
			Data lab = null;
			for (int i = 0; i < docs.length; i++) {
				if ((docs[i] != null) && docs[i].getDocModel().isChanged()) {
					if (result == JOptionPane.YES_OPTION) {
						docs[i].getDocModel().save();
					} else {
						Data var = variants[i];
						// Looks the lab up only when the labId differs from the previous one: for
						// variants of labs A, A, B, it is looked up for the first and the third.
						if ((lab == null) || !lab.getString("id").equals(var.getString("labId"))) {
							lab = builder.getVariantLab(var);
						}
						reloadVariant(getEnvironment(lab), lab, var);
					}
				}
			}
		}
		for (int i = 0; i < docs.length; i++) {
			if (docs[i] != null) {
				appl.removeDoc(docs[i]);
			} else {
				// A variant without a document may be a running program; destroying it lets the
				// watcher thread remove its part.
				Part part = getRoot().getPart(variants[i]); 
				if (part instanceof ProgramPart) {
					((ProgramPart) part).getProcess().destroy();
				}
			}
		}
		return true;
	}
	
	protected void compareVariants(Data[] list) {
		super.compareVariants(list);
	}
}
