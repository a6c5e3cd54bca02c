/* Stand-in for the platform's row mapper: maps a row's columns onto the bean properties of the same name. */
package grp.pt.util;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

public class ComplexMapper<T> extends BeanPropertyRowMapper<T> {

	public ComplexMapper(Class<T> mappedClass) {
		super(mappedClass);
		setPrimitivesDefaultedForNullValue(true);
	}
}
