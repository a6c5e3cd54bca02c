/* Stand-in for the platform's bean lookup: hands out beans of the Spring context by id. */
package grp.pt.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class BeanFactoryUtil implements ApplicationContextAware {
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static Object getBean(String id) {
		return context.getBean(id);
	}
}
