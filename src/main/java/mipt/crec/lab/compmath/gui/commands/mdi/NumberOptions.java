/*
 * Adapts the number-options command to a document window: the Doc is set from outside through
 * setDoc, and getModule reaches the lab module through that Doc.
 */
package mipt.crec.lab.compmath.gui.commands.mdi;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.command.DocCommand;
import mipt.crec.lab.Module;
import mipt.crec.lab.gui.startup.mdi.LabDocument;

public class NumberOptions extends
        mipt.crec.lab.compmath.gui.commands.NumberOptions
implements DocCommand
{
    private Doc doc;
    
    public void setDoc(Doc doc)
    {
        this.doc=doc;
    }

    /**
     * Getter for doc.
     * @return the doc
     */
    protected final Doc getDoc() {
        return doc;
    }
   
    public final Module getModule()
    {
        // setDoc must have run first, and the Doc's document must be a LabDocument; otherwise this
        // throws a NullPointerException or a ClassCastException.
        return ((LabDocument)getDoc().getDocument()).getModule();
    }
}
