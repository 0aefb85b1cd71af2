/*
 * Contract for extracting from a text the resources it mentions.
 */
package operativa.system;

import java.util.List;

public interface Clasifier
{
	List<Resource> clasify(String text);
}
