/*
 * A serializable subtype of ElementDTO that adds no fields or behaviour.
 */
package grp.budget.investment.model;

import grp.pt.common.model.ElementDTO;

import java.io.Serializable;

public class ConsType extends ElementDTO implements Serializable{

	public ConsType(){
		super();
	}
}
