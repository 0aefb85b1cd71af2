/*
 * Merges the results of two classifiers. A resource from the first is dropped when any matching
 * resource from the second is invalid; otherwise it takes the quantity of a valid match. Valid
 * resources from the second that match nothing are added and flagged as new. Names are compared
 * after stripping accents and expanding "P/". The merged list is then written to the resources
 * table, which inserts new names and fills in each resource's id from the table.
 */
package operativa.system;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClasifierAND implements Clasifier
{
	private Clasifier c1;
	private Clasifier c2;
	private RegularExpresion regex = new RegularExpresion();
   
	/**
	 * Replaces each accented vowel with the plain letter at the same index in REEMPLAZO; other
	 * characters pass through unchanged, and null returns null.
	 */
	private String eliminarAcentos(String text){
		String ORIGINAL = "ÁáÉéÍíÓóÚúÜü";
		String REEMPLAZO = "AaEeIiOoUuUu";

		if (text == null)
			return null;
		char[] array = text.toCharArray();
		for (int indice = 0; indice < array.length; indice++) {
			int pos = ORIGINAL.indexOf(array[indice]);
			if (pos > -1) {
				array[indice] = REEMPLAZO.charAt(pos);
			}
		} 
		return new String(array);
	}
	
	/**
	 * name1 gets its abbreviation expanded and both names lose accents; either name may match as a
	 * whole word inside the other, or name1 may be a prefix or suffix of name2.
	 */
	private boolean isCoincidence(String name1, String name2)
	{
		// Only name1 gets the abbreviation expanded; for example, "P/BASURA" becomes "PARA BASURA"
		// before the comparison.
		name1 = eliminarAcentos(name1.replaceAll("P/", "PARA "));
		name2 = eliminarAcentos(name2);
		
		if (name1.equals(name2))
			return true;
		else if(regex.hayMatching(name1, name2) || regex.hayMatching(name2, name1)) 
			return true;
		else if(name2.startsWith(name1) || name2.endsWith(name1))
			return true;
		else
			return false;
	}	
	
	/**
	 * For each resource, a new one is inserted only when its name is not already in the table, and
	 * then every resource looks up its id by name. Both timestamps share one time, formatted once.
	 * If no connection is returned, nothing is written and the ids stay unset. Any exception
	 * prints its trace and skips the remaining resources.
	 */
	private void insertNewResources(List<Resource> resources)
    {	
		Connection con = DBConnection.getConnection();
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		String currentTime = sdf.format(date);
		if(con != null)
     	{
			try
			{
				for(Resource r : resources)
				{
					// Inserting new resources
					if(r.isNew())
					{
						String query = "INSERT INTO resources (name,created,updated) SELECT ?,?,? WHERE (NOT EXISTS(SELECT 1 FROM resources WHERE name = ?))";
						PreparedStatement stmt = con.prepareStatement(query);
						stmt.setString(1, r.getName());
						stmt.setString(2, currentTime);
						stmt.setString(3, currentTime);
						stmt.setString(4, r.getName());
						stmt.executeUpdate();
						stmt.close();
					}
					
					// Defining ID of the resources
					String query = "SELECT id FROM resources where name = ?";
					PreparedStatement stmt = con.prepareStatement(query);
					stmt.setString(1, r.getName());
					ResultSet rs = stmt.executeQuery();
					if(rs.next())
						r.setId(rs.getInt("id"));
					stmt.close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
     	}
    }
	
	public ClasifierAND(Clasifier c1, Clasifier c2) 
	{
		this.c1 = c1;
		this.c2 = c2;
	}
	
	public List<Resource> clasify(String text)
	{				
		List<Resource> result = new ArrayList<Resource>();
		List<Resource> out1 = c1.clasify(text);
		// Results from the second classifier go into a set, so entries with equal names (by
		// Resource equality) collapse into one; the coincidence flags set on them are read in the
		// second loop.
		Set<Resource> out2 = new HashSet<Resource>(c2.clasify(text));
		
		for(Resource r1 : out1)
		{
			for(Resource r2 : out2)
			{
				if(isCoincidence(r1.getName(), r2.getName())) 
				{
					// Flags r2 so the second loop skips it. If several r2 match, the last valid
					// one sets the quantity, and any invalid one drops r1.
					r2.setCoincidence(true);
					if(r2.isValid())
						r1.setCant(r2.getCant());
					else
						r1.setValid(false);
				}		
			}
			if(r1.isValid())
				result.add(r1);
		}

		//Add the valid resources found only by the second classifier, marked as new
		for(Resource r2 : out2){
			if(!r2.isCoincidence() && r2.isValid()){		
				r2.setNew();
				result.add(r2);
			}
		}

		// Ids are set in place on the same objects that are returned, so the caller sees them.
		insertNewResources(result);
		return result;
	}
}
