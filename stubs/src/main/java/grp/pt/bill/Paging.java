/* Stand-in for the platform's paging of a query; the stand-in's queries return every row. */
package grp.pt.bill;

public class Paging {
}
