package grp.budget.investment.ibs;

import grp.budget.investment.model.InvInfo;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfsPre;
import grp.budget.ps.model.PsTransBill;
import grp.pt.common.model.ElementDTO;
import grp.pt.util.model.Session;

import java.util.List;

/**
 * 投资类业务处理
 */
public interface IInvestmentService {

    /**
     * 根据预算项目库项目批量创建项目投资的预算业务单
     *
     * @param session
     * @param invInfos
     *            项目投资信息列表
     * @return
     */
    public List<PsTransBill> createPsTransBill(Session session, List<InvInfo> invInfos);

    /**
     * 根据项目ID查询项目投资信息
     *
     * @param session
     * @return
     */
    public List<InvInfo> getInvInfoById(Session session, List<PsMain> listPsMain);

    /**
     * 保存项目投资预算主单及表体数据
     *
     * @param session
     * @param psAll
     *            项目投资存储模型
     * @param isNew
     *            是否新增，true新增，false修改
     * @throws Exception
     *             异常
     */
    public void saveInvAll(Session session, PsAll psAll, boolean isNew) throws Exception;

    /**
     * 保存合同信息
     *
     * @param session
     * @param psAll
     * @param isNew
     * @throws Exception
     */

    public void saveInvContract(Session session, PsAll psAll, boolean isNew) throws Exception;

    /**
     * 保存支付申请信息
     *
     * @param session
     * @param psAll
     * @param isNew
     * @throws Exception
     */
    public void saveInvBill(Session session, PsAll psAll, boolean isNew) throws Exception;

    /**
     * 保存项目投资及 表体 数据
     *
     * @param session
     * @param preDetails
     * @param prj_code
     *            项目编码
     */
    public void saveInvPrePfs(Session session, List<PsPfsPre> preDetails, String prj_code);

    /**
     * 获取项目主信息
     *
     * @param session
     * @param orgId
     *            预算单位ID
     * @return
     */
    public List<PsMain> selectPsMain(Session session, long orgId);

    /**
     * 查询项目部门预算责任项目
     *
     * @param session
     * @param in_ps_agency_id
     *            预算单位ID
     * @return
     */
    public List<ElementDTO> selectPsDepPro(Session session, long in_ps_agency_id);
}
