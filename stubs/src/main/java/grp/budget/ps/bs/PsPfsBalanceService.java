/* Stand-in for the budget project library's fund balance service: balance rows in GFM_PS_PFS_BALANCE. */
package grp.budget.ps.bs;

import grp.budget.ps.ibs.IPsPfsBalanceService;
import grp.budget.ps.model.PsPfs;
import grp.budget.ps.util.SeqUtil;
import grp.pt.util.BaseDAO;
import grp.pt.util.model.Session;

import java.util.List;

public class PsPfsBalanceService implements IPsPfsBalanceService {
	private BaseDAO baseDAO;

	public void setBaseDAO(BaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Override
	public void savePfsInputBalance(Session se, List<? extends PsPfs> pfsList) {
		for (PsPfs pfs : pfsList) {
			baseDAO.getJdbcTemplate().update("insert into GFM_PS_PFS_BALANCE (id, pfs_id, prj_code, trans_bill_id, "
					+ "bill_type_id, biz_type_id, ctrl_type_id, pfs_amount, finacing_amount) values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
					SeqUtil.getCommonSeqId(), pfs.getId(), pfs.getPrj_code(), pfs.getTrans_bill_id(), pfs.getBill_type_id(),
					pfs.getBiz_type_id(), pfs.getCtrl_type_id(), pfs.getPfs_amount(), pfs.getFinacing_amount());
		}
	}

	@Override
	public void deletePfsBalance(Session se, List<? extends PsPfs> pfsList) {
		for (PsPfs pfs : pfsList) {
			baseDAO.getJdbcTemplate().update("delete from GFM_PS_PFS_BALANCE where pfs_id = ?", pfs.getId());
		}
	}
}
