/*
 * Builds the navigator from compmath.xml with a ChoiceHandler. It checks the expanded tree, the
 * predefined flag and the deletion of variants, which file names are accepted, and the command
 * line of an external lab.
 */
package mipt.crec.lab.gui.gen;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.io.IO;
import mipt.crec.lab.io.VariantIO;
import mipt.data.Data;
import mipt.data.impl.DataTreeBuilder;
import mipt.data.impl.MapData;
import mipt.data.impl.ParentDataFinder;

/** The navigator's tree and variant rules, with a work directory apart from the module directory. */
public class LabChoiceBuilderTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private LabChoiceBuilder build(DefaultEnvironment env) throws Exception
	{
		// The lab tree comes from compmath.xml loaded through IO; the handler is set before
		// buildLabs runs.
		LabChoiceBuilder builder = new LabChoiceBuilder(new ParentDataFinder(new DataTreeBuilder((Data) IO.getIO().load(env, "compmath.xml")).buildTree()), env);
		builder.setHandler(new ChoiceHandler(builder));
		builder.buildLabs();
		return builder;
	}

	@Test
	public void moduleVariantsArePredefinedAndNeverDeleted() throws Exception
	{
		// The work directory is a temporary folder, so a saved variant lands apart from the module
		// directory's default.
		DefaultEnvironment env = new DefaultEnvironment(DefaultEnvironment.getTop().getModuleDirectory(), tmp.getRoot().getPath());
		VariantIO io = VariantIO.getVariantIO();
		// Saving the default under the bare name "mine" writes interp/variants/mine.var in the
		// work directory, without isPredefined.
		io.saveVariant((Data) io.loadVariant(env.getChild("interp"), "default"), env.getChild("interp"), "mine");
		LabChoiceBuilder builder = build(env);
		assertTrue("categories are expanded", builder.getTree().isExpanded(0));
		Data lab = builder.getTreeModel().findDataWith("id", "interp");
		// The two variants are the user's "mine", listed first, and the module's predefined
		// default.
		assertEquals(2, builder.reloadLab(lab));
		Data[] variants = builder.getTreeModel().getChildren(lab);
		assertEquals("mine", variants[0].getString("fileName"));
		assertFalse(variants[0].getBoolean(LabsDataView.VARIANT_isPredefined));
		assertTrue(variants[1].getBoolean(LabsDataView.VARIANT_isPredefined));
		// Deleting both removes only the user's file; the predefined default stays on disk and in
		// the tree.
		builder.deleteVariants(variants);
		assertFalse(new File(tmp.getRoot(), "interp/variants/mine.var").exists());
		assertTrue(new File(env.getModuleDirectory(), "interp/variants/default.var").exists());
		assertEquals(1, builder.getTreeModel().getChildren(lab).length);
	}

	@Test
	public void acceptsVariantAndExternalFilesOnly() throws Exception
	{
		LabChoiceBuilder builder = build(DefaultEnvironment.getTop());
		assertTrue(builder.accept(new File("a.var")));
		assertTrue(builder.accept(new File("a.xml")));
		// A name starting with a dot is refused even when its extension fits.
		assertFalse(builder.accept(new File(".var")));
		assertFalse(builder.accept(new File("a.txt")));
		assertFalse(builder.accept(new File(".hidden.var")));
	}

	@Test
	public void externalCommandLineNamesLabAndVariant() throws Exception
	{
		LabChoiceBuilder builder = build(DefaultEnvironment.getTop());
		MapData lab = new MapData(), variant = new MapData();
		lab.set("clock", "id");
		lab.set("ext", "directory");
		lab.set("run", "program");
		variant.set("my var", "fileName");
		// The program comes first, then the lab id, then the variant's file name, quoted because
		// it holds a space.
		assertArrayEquals(new String[] {"run", "clock", "\"my var\""}, builder.getExternalCommandLine(lab, variant));
		// With the directory given as a path and no variant, only the program is left on the
		// command line.
		lab.set("./clock", "directory");
		assertArrayEquals(new String[] {"run"}, builder.getExternalCommandLine(lab, null));
	}
}
