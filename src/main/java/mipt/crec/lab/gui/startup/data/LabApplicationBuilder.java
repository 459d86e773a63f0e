package mipt.crec.lab.gui.startup.data;

import java.awt.Frame;

import mipt.data.Data;
import mipt.mvc.GeneralEvent;
import mipt.mvc.GeneralListener;

/**
 * What the applications of data labs share.
 */
public class LabApplicationBuilder
{
	/**
	 * Listens to a document model: a new variant (Data event data) retitles the frame with the
	 * variant's name and reaches {@link #updateView(Data)}.
	 */
	public abstract static class LabEventDelegate implements GeneralListener
	{
		private Frame frame;

		/** @param frame the frame to retitle, or null */
		public LabEventDelegate(Frame frame)
		{
			this.frame = frame;
		}

		public void eventOccured(GeneralEvent evt)
		{
			if (evt.getEventData() instanceof Data)
			{
				Data data = (Data) evt.getEventData();
				updateTitle(data.getString("name"));
				updateView(data);
			}
		}

		protected void updateTitle(String title)
		{
			if (frame != null)
				frame.setTitle(title);
		}

		protected abstract void updateView(Data data);
	}
}
