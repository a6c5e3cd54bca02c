/*
 * A serializable subtype of ElementDTO that adds no fields or methods.
 */
package grp.budget.investment.model;

import grp.pt.common.model.ElementDTO;

import java.io.Serializable;

public class InvPrjType extends ElementDTO implements Serializable{

}
