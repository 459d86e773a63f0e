/*
 * Checks VariantIO against the shipped lab files and against files written to a temporary folder.
 * One test reads the shipped "default" variant of the interp lab, finds that lab's parent category
 * in the tree built from compmath.xml, and counts the methods in interp/methods.xml. Another saves
 * an edited copy into an environment rooted at the temporary folder and loads it back; a third
 * expects FileNotFoundException for an unknown variant.
 */
package mipt.crec.lab.io;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mipt.crec.lab.DefaultEnvironment;
import mipt.data.Data;
import mipt.data.DataWrapper;
import mipt.data.impl.DataTreeBuilder;
import mipt.data.impl.ParentDataFinder;

public class VariantIOTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private VariantIO io = VariantIO.getVariantIO();
	private DefaultEnvironment top = DefaultEnvironment.getTop();

	@Test
	public void shippedFilesLoad() throws Exception
	{
		Data v = (Data)io.loadVariant(top.getChild("interp"), "default");
		assertEquals("VARIANT", v.getType());
		assertEquals("default", v.getString("fileName"));
		assertEquals("sin(x)", v.getData("table").getData("functionBlock").getString("formula"));
		assertEquals(5, ((Object[][])v.getData("table").get("dots")).length);
		Data[] tree = new DataTreeBuilder((Data)IO.getIO().load(top, "compmath.xml")).buildTree();
		Data lab = new ParentDataFinder(tree).findArrayWith("id", "interp")[0];
		assertEquals("LAB_CATEGORY", lab.getData("parent").getType());
		// Sums the METHOD entries across every METHOD_CATEGORY, so the 9 covers all categories
		// together.
		assertEquals(9, ((Data)IO.getIO().load(top, "interp/methods.xml")).getDataSet("METHOD_CATEGORY")
			.stream().mapToInt(c -> c.getDataSet("METHOD").size()).sum());
	}

	@Test
	public void saveThenLoad() throws Exception
	{
		Data shipped = (Data)io.loadVariant(top.getChild("interp"), "default");
		// The copy keeps the edit to dots[0][1] out of the shipped data, so shipped must differ
		// from back at the end.
		DataWrapper v = (DataWrapper)((DataWrapper)shipped).copy();
		((Object[][])v.getData("table").get("dots"))[0][1] = 9.0;
		v.setBoolean(true, "isPredefined");
		String dir = tmp.getRoot().getPath();
		DefaultEnvironment env = new DefaultEnvironment(dir, dir);
		io.saveVariant(v, env, "mine");
		// Saving sets fileName on the saved data itself.
		assertEquals("mine", v.getString("fileName"));
		assertTrue(new File(dir, "variants/mine.var").isFile());
		Data back = (Data)io.loadVariant(env, "mine");
		// Although v was saved with isPredefined true, the loaded data reads false.
		assertFalse(back.getBoolean("isPredefined"));
		// Clears isPredefined in v so the equality check compares only the remaining fields.
		v.set(null, "isPredefined");
		assertEquals(v, back);
		assertNotEquals(shipped, back);
		// Saving to a path gives a fileName of its last segment alone ("other"); loading that same
		// file needs the full path plus ".var".
		io.saveVariant(v, env, dir + "/sub/other");
		assertEquals("other", v.getString("fileName"));
		assertEquals(v, io.loadVariant(env, dir + "/sub/other.var"));
	}

	@Test(expected = FileNotFoundException.class)
	public void absentVariant() throws Exception
	{
		io.loadVariant(top.getChild("interp"), "absent");
	}
}
