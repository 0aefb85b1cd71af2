package operativa.system;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Set;

/**
 * The known resources: every name of the resources table, with its stem.
 */
public class ResourceHashMap
{
	/**
	 * Keyed by the name as stored, so a repeated name keeps only its last row.
	 */
	private HashMap<String, Resource> resources = new HashMap<String, Resource>();

	/**
	 * Loads the table once; with no connection the map stays empty.
	 */
	public ResourceHashMap()
	{
		Connection con = DBConnection.getConnection();
		if(con != null)
		{
			LuceneAnalyzer analyzer = new LuceneAnalyzer();
			try
			{
				Statement stmt = con.createStatement();
				ResultSet rs = stmt.executeQuery("SELECT name FROM resources");
				while(rs.next())
				{
					Resource r = new Resource(rs.getString("name"), true);
					// The stem is trimmed because preProccesing's output is matched as whole text.
					r.setStemm(analyzer.preProccesing(r.getName()).trim());
					resources.put(r.getName(), r);
				}
				// An exception skips this close; closing the statement also closes its result set.
				stmt.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
	}

	public Set<String> getKeys()
	{
		return resources.keySet();
	}

	public String getStemm(String key)
	{
		// A name not among the keys throws NullPointerException.
		return resources.get(key).getStemm();
	}
}
