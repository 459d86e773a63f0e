/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.function.arg;

import mipt.math.Number;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/** A formula in x, parsed and evaluated with exp4j. */
public class DependenceFunction
{
	private Expression expression;

	/** Throws IllegalArgumentException for a formula exp4j cannot parse. */
	public void setFormula(String formula)
	{
		expression = new ExpressionBuilder(formula).variable("x").build();
	}

	/** A new number; x is left unchanged. */
	public Number calc(Number x)
	{
		return Number.createScalar(expression.setVariable("x", x.doubleValue()).evaluate());
	}
}
