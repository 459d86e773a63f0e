/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi.data;

import mipt.aaf.mdi.DocModel;
import mipt.data.Data;

/**
 * A doc model whose id is its doc data.
 */
public abstract class DataDocModel extends DocModel
{
	protected final DataApplicationModel application;

	public DataDocModel(DataApplicationModel application)
	{
		this.application = application;
	}

	public Data getDocData()
	{
		return (Data) getDocId();
	}

	public void setDocData(Data docData)
	{
		super.setDocId(docData);
	}

	/** Goes through setDocData. */
	public void setDocId(Object docId)
	{
		setDocData((Data) docId);
	}

	public String getDocType()
	{
		return application.getDocType(getDocData());
	}

	/** "parent name - data name". */
	public String getTitle()
	{
		return application.getDocParentName(getDocData()) + " - " + getDocData().getString("name");
	}
}
