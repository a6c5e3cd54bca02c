/*
 * A serializable ElementDTO subtype with no fields or behaviour of its own.
 */
package grp.budget.investment.model;

import grp.pt.common.model.ElementDTO;

import java.io.Serializable;

public class EarnestKind extends ElementDTO implements Serializable{

	public EarnestKind(){
		super();
	}
}
