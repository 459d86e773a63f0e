/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import mipt.aaf.ApplicationModel;
import mipt.aaf.CompositePart;
import mipt.mvc.GeneralEvent;
import mipt.mvc.GeneralListener;

/**
 * Keeps the open docs in opening order; each doc is built by a new DocBuilder.
 */
public class DefaultMDIApplication implements MDIApplication
{
	private final ApplicationModel model;
	private final Supplier<DocBuilder> docBuilders;
	private final CompositePart rootPart = new CompositePart();
	private final List<Doc> docs = new ArrayList<Doc>();
	private final List<GeneralListener> listeners = new ArrayList<GeneralListener>();
	private MDIView view;
	private Doc activeDoc;

	public DefaultMDIApplication(ApplicationModel model, Supplier<DocBuilder> docBuilders)
	{
		this.model = model;
		this.docBuilders = docBuilders;
	}

	/** Parts of the whole application (e.g. running programs), keyed by id. */
	public CompositePart getRootPart()
	{
		return rootPart;
	}

	public ApplicationModel getModel()
	{
		return model;
	}

	public MDIView getMDIView()
	{
		return view;
	}

	public void setMDIView(MDIView view)
	{
		this.view = view;
	}

	public MDIApplication getMDIController()
	{
		return this;
	}

	public Iterator<Doc> getDocsIterator()
	{
		return new ArrayList<Doc>(docs).iterator();
	}

	public Doc getDoc(Object docId)
	{
		for (Doc doc : docs)
			if (docId.equals(doc.getDocModel().getDocId()))
				return doc;
		return null;
	}

	public Doc getActiveDoc()
	{
		return activeDoc;
	}

	public void setActiveDoc(Doc doc)
	{
		if (doc == activeDoc || (doc != null && !docs.contains(doc)))
			return;
		Doc old = activeDoc;
		activeDoc = doc;
		if (old != null)
			old.getDocument().docActivated(old, false);
		if (doc != null)
		{
			view.activateDoc(doc);
			doc.getDocument().docActivated(doc, true);
		}
		fireChanged();
	}

	public Doc docOpening(Doc doc, Object docData, Object constraints)
	{
		if (doc == null)
		{
			try
			{
				doc = docBuilders.get().buildDoc(this, docData);
			}
			catch (RuntimeException e)
			{
				e.printStackTrace(System.err);
				return null;
			}
			final Doc newDoc = doc;
			docs.add(doc);
			doc.getDocModel().addGeneralListener(evt -> {
				if (docs.contains(newDoc))
					view.updateDoc(newDoc);
			});
			view.addDoc(doc);
		}
		else
			view.updateDoc(doc);
		setActiveDoc(doc);
		fireChanged();
		return doc;
	}

	public void removeDoc(Doc doc)
	{
		if (!docs.remove(doc))
			return;
		view.removeDoc(doc);
		if (doc == activeDoc)
			setActiveDoc(docs.isEmpty() ? null : docs.get(docs.size() - 1));
		fireChanged();
	}

	public void addGeneralListener(GeneralListener listener)
	{
		listeners.add(listener);
	}

	private void fireChanged()
	{
		GeneralEvent evt = new GeneralEvent(this, activeDoc);
		for (GeneralListener listener : listeners)
			listener.eventOccured(evt);
	}
}
