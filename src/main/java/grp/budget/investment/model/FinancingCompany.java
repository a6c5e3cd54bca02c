/*
 * Serializable subtype of ElementDTO; it declares nothing beyond a constructor.
 */
package grp.budget.investment.model;

import grp.pt.common.model.ElementDTO;

import java.io.Serializable;

public class FinancingCompany extends ElementDTO implements Serializable{

	public FinancingCompany(){
		super();
	}
}
