/* Stand-in for the budget project library's prior-year financing row (table GFM_PS_PFS_PRE). */
package grp.budget.ps.model;

public class PsPfsPre extends PsPfs {
}
