package mipt.crec.lab.data;

/**
 * Marks users of the lab data types: LAB_CATEGORY, LAB, VARIANT, METHOD_CATEGORY, METHOD (the
 * type names, which are also the names of the data sets that hold such data).
 */
public interface DataTypes
{
}
