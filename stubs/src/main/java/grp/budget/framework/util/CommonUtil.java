/* Stand-in for the framework's common helpers: lists, property maps, bean copies and condition parts. */
package grp.budget.framework.util;

import grp.pt.bill.ConditionPartObj;
import grp.pt.database.sql.In;
import grp.pt.util.StringUtil;

import java.beans.PropertyDescriptor;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.util.LinkedCaseInsensitiveMap;

public class CommonUtil {

	public static boolean isEmptyList(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNullString(String str) {
		return StringUtil.isEmpty(str);
	}

	@SuppressWarnings("rawtypes")
	public static Object getObjByMap(Map map, String key) {
		return map == null ? null : map.get(key);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> List<T> getListObjByMap(Map map, String key) {
		return (List<T>) getObjByMap(map, key);
	}

	/** Copies the properties of the same name and type from src into dest, and returns dest. */
	public static Object copy(Object src, Object dest) {
		BeanUtils.copyProperties(src, dest);
		return dest;
	}

	/** A bean of the class, its properties taken from the map's values of the same name (any case). */
	@SuppressWarnings("rawtypes")
	public static Object ConvertMapToObj(Map map, Class<?> clz) {
		Map<String, Object> values = new LinkedCaseInsensitiveMap<Object>();
		for (Object key : map.keySet()) {
			values.put(key.toString(), map.get(key));
		}
		Object obj = BeanUtils.instantiateClass(clz);
		BeanWrapper bw = PropertyAccessorFactory.forBeanPropertyAccess(obj);
		bw.setConversionService(DefaultConversionService.getSharedInstance());
		for (PropertyDescriptor pd : bw.getPropertyDescriptors()) {
			if (bw.isWritableProperty(pd.getName()) && values.get(pd.getName()) != null) {
				bw.setPropertyValue(pd.getName(), values.get(pd.getName()));
			}
		}
		return obj;
	}

	public static ConditionPartObj convertConditionByIn(In in) {
		return new ConditionPartObj(in.toSql());
	}

	/** A part of raw SQL, written as " and ...". */
	public static ConditionPartObj getSpecialConditionPartObj(String sql) {
		return new ConditionPartObj(sql);
	}

	/** The alias of a model class's table in the queries of the default API. */
	public static String getTableAlias(String className) {
		return className.substring(className.lastIndexOf('.') + 1);
	}

	public static String getTableAlias(Class<?> clz) {
		return getTableAlias(clz.getName());
	}
}
