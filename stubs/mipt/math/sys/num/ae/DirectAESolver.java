/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.sys.num.ae;

import mipt.math.array.ColumnMatrix;
import mipt.math.array.Vector;

/** Solves a linear system by a direct method; the solver is its own direct algorithm. */
public class DirectAESolver
{
	private PrincipalInColumnElement method = new PrincipalInColumnElement();

	public DirectAESolver getDirectAlgorithm()
	{
		return this;
	}

	public void setMethod(PrincipalInColumnElement method)
	{
		this.method = method;
	}

	/** Solves a*x = b, leaving both unchanged; guess is not used by a direct method. */
	public Vector solve(ColumnMatrix a, Vector b, Vector guess)
	{
		return method.solve(a, b);
	}
}
