package mipt.crec.lab.common.compute;

/**
 * Listens to a lab's computation; a delegate gets it in prepare. No events are defined yet.
 */
public interface ComputingListener
{
}
