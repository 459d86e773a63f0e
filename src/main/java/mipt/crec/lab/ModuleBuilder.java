package mipt.crec.lab;

/**
 * Builds a lab's module; the caller sets its environment and variant between the two steps.
 */
public interface ModuleBuilder
{
	Module buildModule();

	void completeModule(Module module);
}
