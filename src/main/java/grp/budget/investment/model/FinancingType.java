/*
 * A serializable ElementDTO subtype that adds nothing but a constructor.
 */
package grp.budget.investment.model;

import grp.pt.common.model.ElementDTO;

import java.io.Serializable;

public class FinancingType extends ElementDTO implements Serializable{

	public FinancingType(){
		super();
	}
}
