/*
 * Stand-in for the platform's SQL DAO, on Spring's JdbcTemplate. The outside system's tables lie in
 * this same database, so "@db_link" is read as a plain table name.
 */
package grp.pt.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.rowset.SqlRowSetMetaData;

public class BaseDAO {
	private JdbcTemplate jdbcTemplate;
	private final Map<String, String[]> columnCache = new ConcurrentHashMap<String, String[]>();

	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	private static String local(String sql) {
		return sql.replaceAll("(?i)@db_link", "");
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<Map> queryForList(String sql) {
		return (List) jdbcTemplate.queryForList(local(sql));
	}

	public <T> List<T> queryForList(String sql, ComplexMapper<T> mapper) {
		return jdbcTemplate.query(local(sql), mapper);
	}

	public void execute(String sql) {
		jdbcTemplate.execute(local(sql));
	}

	public void batchExcuteSql(String[] sqls) {
		String[] local = new String[sqls.length];
		for (int i = 0; i < sqls.length; i++) {
			local[i] = local(sqls[i]);
		}
		jdbcTemplate.batchUpdate(local);
	}

	/** Inserts each bean into the table: every column that the bean has a non-null property for. */
	public void batchInsert(String table, List<?> beans) {
		for (Object bean : beans) {
			BeanWrapper bw = PropertyAccessorFactory.forBeanPropertyAccess(bean);
			List<String> names = new ArrayList<String>();
			List<Object> values = new ArrayList<Object>();
			for (String column : columns(table)) {
				Object value = bw.isReadableProperty(column) ? bw.getPropertyValue(column) : null;
				if (value != null) {
					names.add(column);
					values.add(value);
				}
			}
			String marks = String.join(", ", Collections.nCopies(names.size(), "?"));
			jdbcTemplate.update("insert into " + table + " (" + String.join(", ", names) + ") values (" + marks
					+ ")", values.toArray());
		}
	}

	/** Updates the bean's row by its id: the named columns, or every column but id when none are named. */
	public int updateById(String table, Object bean, List<String> fields) {
		BeanWrapper bw = PropertyAccessorFactory.forBeanPropertyAccess(bean);
		List<String> sets = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();
		for (String column : columns(table)) {
			boolean named = fields == null ? !"id".equals(column) : fields.contains(column);
			if (named && bw.isReadableProperty(column)) {
				sets.add(column + " = ?");
				values.add(bw.getPropertyValue(column));
			}
		}
		values.add(bw.getPropertyValue("id"));
		return jdbcTemplate.update("update " + table + " set " + String.join(", ", sets) + " where id = ?",
				values.toArray());
	}

	/** The table's column names, lower case. */
	private String[] columns(String table) {
		return columnCache.computeIfAbsent(table.toUpperCase(), t -> {
			SqlRowSetMetaData meta = jdbcTemplate.queryForRowSet("select * from " + t + " where 1 = 0").getMetaData();
			String[] names = meta.getColumnNames();
			for (int i = 0; i < names.length; i++) {
				names[i] = names[i].toLowerCase();
			}
			return names;
		});
	}
}
