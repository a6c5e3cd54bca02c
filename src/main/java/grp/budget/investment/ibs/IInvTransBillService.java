package grp.budget.investment.ibs;

import grp.budget.ps.ibs.IPsTransBillService;
import grp.pt.util.model.Session;

import java.util.List;

/**
 * 项目预算业务单生成服务类
 */
public interface IInvTransBillService extends IPsTransBillService{
    /**
     * 删除纯资金项目(投资额、出让金、其他资金,但不包括上级转移支付补助项目)
     *
     * @param session
     * @param billIdList 单据生成id列表
     */
    public void deletePureFinancePrj(Session session , List<Long> billIdList);
    /**
     * 批量删除项目投资预算业务单
     *
     * @param session
     * @param billIdList
     */
    public void deleteInvBill(Session session , List<Long> billIdList);
}
