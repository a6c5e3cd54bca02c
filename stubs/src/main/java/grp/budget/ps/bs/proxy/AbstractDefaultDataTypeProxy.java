/*
 * Stand-in for the budget project library's default data type proxy: rows are stamped from the
 * project main record and saved, edited and deleted through the default API.
 */
package grp.budget.ps.bs.proxy;

import grp.budget.ps.ibs.IDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.util.PsCommonUtil;
import grp.budget.ps.util.SeqUtil;
import grp.pt.util.BaseDAO;
import grp.pt.util.BeanFactoryUtil;
import grp.pt.util.DateTimeUtils;
import grp.pt.util.model.Session;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

public abstract class AbstractDefaultDataTypeProxy<T> implements IDataTypeProxy<T> {
	protected IPsDefaultApiService iPsDefaultApiService;

	public AbstractDefaultDataTypeProxy() {
	}

	public AbstractDefaultDataTypeProxy(IPsDefaultApiService iPsDefaultApiService) {
		this.iPsDefaultApiService = iPsDefaultApiService;
	}

	public abstract String getClassName();

	public List<T> getTaskData(Session se, PsAll psAll) {
		return null;
	}

	public String getTableName() {
		return null;
	}

	/** No rule is checked by default. */
	@Override
	public Map<String, String> checkData(Session se, PsAll data, boolean isNew) throws Exception {
		return null;
	}

	/** The main record is the one in the map, or the PsAll's own when the map holds none. */
	@Override
	public void initData(Session se, List<T> data, PsAll all) {
		PsMain main = (PsMain) PsCommonUtil.getPsMainOrTask(all.getPropertyMap(), PsMain.class.getName());
		initData(se, data, main != null ? main : all.getPsMain());
	}

	/**
	 * New rows (id 0) get an id and their create fields; every row gets its last-op fields and the
	 * main record's id, project code and trans bill. bill_id stays as the caller set it.
	 */
	public void initData(Session se, List<T> data, PsMain main) {
		Timestamp now = DateTimeUtils.getCurrentDatetime();
		for (T row : data) {
			BeanWrapper bw = PropertyAccessorFactory.forBeanPropertyAccess(row);
			if (((Number) bw.getPropertyValue("id")).longValue() == 0) {
				set(bw, "id", SeqUtil.getCommonSeqId());
				set(bw, "create_date", now);
				set(bw, "create_user", se.getUserId());
			}
			stampLastOp(se, bw, now);
			set(bw, "main_id", main.getId());
			set(bw, "prj_code", main.getPrj_code());
			set(bw, "trans_bill_id", main.getTrans_bill_id());
		}
	}

	/** Stamps the rows as backed up now by the session's user. */
	public void initDataForBackup(Session se, List<T> data) {
		Timestamp now = DateTimeUtils.getCurrentDatetime();
		for (T row : data) {
			stampLastOp(se, PropertyAccessorFactory.forBeanPropertyAccess(row), now);
		}
	}

	private static void stampLastOp(Session se, BeanWrapper bw, Timestamp now) {
		set(bw, "last_op_date", now);
		set(bw, "last_op_user", se.getUserId());
		set(bw, "last_op_user_name", se.getUserName());
	}

	private static void set(BeanWrapper bw, String property, Object value) {
		if (bw.isWritableProperty(property)) {
			bw.setPropertyValue(property, value);
		}
	}

	@Override
	public void insertData(Session se, List<T> data) {
		iPsDefaultApiService.save(se, data);
	}

	@Override
	public void editData(Session se, List<T> data) {
		iPsDefaultApiService.save(se, data);
	}

	@Override
	public void deleteByBillId(Session se, long[] billIds, int billType) {
		iPsDefaultApiService.deleteByBillIds(se, getClassName(), billIds, billType);
	}

	public BaseDAO getRpDAO() {
		return (BaseDAO) BeanFactoryUtil.getBean("grp.pt.baseDAO");
	}
}
