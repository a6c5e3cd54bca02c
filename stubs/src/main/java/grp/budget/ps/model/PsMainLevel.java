/* Stand-in for the budget project library's project level (table GFM_PS_MAIN_LEVEL). */
package grp.budget.ps.model;

import grp.pt.common.model.ElementDTO;

public class PsMainLevel extends ElementDTO {
}
