/*
 * Reads and writes project relation rows using SQL built as strings and run through BaseDAO. The
 * read methods turn a Where into SQL with SqlGenerator, defaulting to an Eq of "1" with 1 when
 * none is given, so that the " and ..." clauses appended later follow a condition. Rows are mapped
 * to InvRelationInfo by ComplexMapper. Two of the reads query VW_GFM_INV_RELATION_MAIN and add
 * out_code or admdivcode filters only when the generated SQL does not already mention them. Writes
 * either insert GFM_INV_RELATION_OUT rows in one batch or clear the table, rethrowing any failure
 * as a RuntimeException.
 */
package grp.budget.investment.dao;

import grp.budget.investment.model.InvRelationInfo;
import grp.pt.database.sql.Eq;
import grp.pt.database.sql.SqlGenerator;
import grp.pt.database.sql.Where;
import grp.pt.util.BaseDAO;
import grp.pt.util.ComplexMapper;

import java.util.ArrayList;
import java.util.List;

public class InvestmentRelaDao {

	/**
	 * Injected through the setter, and every method needs it to be set.
	 */
	private BaseDAO baseDAO;

	public BaseDAO getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(BaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * @param where
	 *            查询条件
	 * @return 投资项目关系信息列表
	 */
	public List<InvRelationInfo> loadAllInfo(Where where) {
		if (where == null) {
			where = new Where();
			where.add(new Eq("1", 1));
		}
		// Nothing is appended here, so the caller's condition alone filters GFM_INV_RELATION_OUT.
		String whereSql = SqlGenerator.generateSql(where);
		StringBuffer sqlStr = new StringBuffer();
		sqlStr.append("select a.* from GFM_INV_RELATION_OUT a ")
				.append(whereSql);
		List<InvRelationInfo> invRelationInfos = baseDAO.queryForList(sqlStr.toString(),new ComplexMapper<InvRelationInfo>(
				InvRelationInfo.class));

		return invRelationInfos;
	}

	/**
	 * @param code
	 *            预算外编码，条件中未含 out_code 时追加
	 * @param where
	 *            查询条件
	 * @return 投资项目关系信息列表
	 */
	public List<InvRelationInfo> loadInvRelationByOutCode(String code,
			Where where) {
		if (where == null) {
			where = new Where();
			where.add(new Eq("1", 1));
		}
		String whereSql = SqlGenerator.generateSql(where);
		StringBuffer sqlStr = new StringBuffer();
		sqlStr.append("select a.* from VW_GFM_INV_RELATION_MAIN a ").append(
				whereSql);
		// The test is a plain substring search over the whole SQL text, matched only in all-lower
		// or all-upper case. Example: a condition on out_code means nothing is appended; an empty
		// condition gets " and a.out_code = '...'". Single quotes are doubled, so O'B becomes
		// 'O''B', and a null code becomes the text null.
		if (sqlStr.indexOf("out_code") == -1 && sqlStr.indexOf("OUT_CODE") == -1) {
			sqlStr.append(" and a.out_code = '").append(String.valueOf(code).replace("'", "''")).append("'");
		}
		List<InvRelationInfo> invRelationInfos = baseDAO.queryForList(
				sqlStr.toString(),
				new ComplexMapper<InvRelationInfo>(InvRelationInfo.class));
		return invRelationInfos;
	}

	/**
	 * @param pro_code
	 *            预算外编码，条件中未含 out_code 时追加
	 * @param div_code
	 *            区划编码
	 * @param where
	 *            查询条件
	 * @return 投资项目关系信息列表
	 */
	public List<InvRelationInfo> loadInvRelationByProDivCode(String pro_code,String div_code,
			Where where) {
		if (where == null) {
			where = new Where();
			where.add(new Eq("1", 1));
		}
		String whereSql = SqlGenerator.generateSql(where);
		StringBuffer sqlStr = new StringBuffer();
		sqlStr.append("select a.* from VW_GFM_INV_RELATION_MAIN a ").append(
				whereSql);
		// Each filter is decided on its own; for example, a condition that already holds
		// admdivcode gets only the out_code clause appended.
		if (sqlStr.indexOf("out_code") == -1 && sqlStr.indexOf("OUT_CODE") == -1) {
			sqlStr.append(" and a.out_code = '").append(String.valueOf(pro_code).replace("'", "''")).append("'");
		}
		// div_code gets the same quote doubling, and a null becomes the text null.
		if (sqlStr.indexOf("admdivcode") == -1 && sqlStr.indexOf("ADMDIVCODE") == -1) {
			sqlStr.append(" and a.admdivcode = '").append(String.valueOf(div_code).replace("'", "''")).append("'");
		}
		List<InvRelationInfo> invRelationInfos = baseDAO.queryForList(
				sqlStr.toString(),
				new ComplexMapper<InvRelationInfo>(InvRelationInfo.class));
		return invRelationInfos;
	}
	
	/**
	 * 功能：添加GFM_INV_RELATION_OUT表中的信息
	 * 返回：void
	 */
	public void addInvRelationInfo(List<InvRelationInfo> invRelationInfos) {
		// Each insert has no column list, so the values must follow the table's column order. The
		// two codes are quoted and escaped, and the sixteen values after them are appended as-is,
		// so a null becomes the SQL literal null.
		List<String> sqlList = new ArrayList<String>();
		if (null != invRelationInfos && invRelationInfos.size() > 0) {
			for (InvRelationInfo invRelationInfo : invRelationInfos) {
				StringBuffer sqlStr = new StringBuffer();
				sqlStr.append(
						"insert into GFM_INV_RELATION_OUT values ('")
						.append(String.valueOf(invRelationInfo.getOut_code()).replace("'", "''")).append("'")
						.append(", '")
						.append(String.valueOf(invRelationInfo.getIn_code()).replace("'", "''")).append("'")
						.append(",")
						.append(invRelationInfo.getIn_ps_agency_id()).append(
								",").append(invRelationInfo.getEle_hold1_id())
								.append(",") .append(invRelationInfo.getEle_hold2_id())
								.append(",").append(invRelationInfo.getEle_hold3_id())
								.append(",").append(invRelationInfo.getEle_hold4_id())
								.append(",").append(invRelationInfo.getEle_hold5_id())
								.append(",").append(invRelationInfo.getEle_hold6_id())
								.append(",").append(invRelationInfo.getEle_hold7_id())
								.append(",").append(invRelationInfo.getEle_hold8_id())
								.append(",").append(invRelationInfo.getEle_hold9_id())
								.append(",").append(invRelationInfo.getEle_hold10_id())
								.append(",").append(invRelationInfo.getC_fifld1())
								.append(",").append(invRelationInfo.getC_fifld2())
								.append(",").append(invRelationInfo.getC_fifld3())
								.append(",").append(invRelationInfo.getC_fifld4())
								.append(",").append(invRelationInfo.getC_fifld5())
								.append(") ");
				sqlList.add(sqlStr.toString());
			}
		}
		// All statements go in a single batchExcuteSql call; any exception is printed and then
		// replaced by a RuntimeException.
		try {
			this.baseDAO.batchExcuteSql(sqlList.toArray(new String[sqlList.size()]));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("添加数据失败！");
		}
	}

	public void deleteInvRelationInfo() {
		try {
			// The delete has no condition, so every row in GFM_INV_RELATION_OUT is removed.
			this.baseDAO.execute(" delete from GFM_INV_RELATION_OUT  ");
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("删除数据失败！");
		}
	}

}
