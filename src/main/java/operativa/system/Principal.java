/*
 * Command-line entry point: loads the database settings, chains the matching and syntactic
 * classifiers, and prints each resource found in the lowercased first argument.
 */
package operativa.system;

import java.util.List;

import utils.Application;

public class Principal 
{
	public static void main(String args[])
	{
		String text = args[0];
		Application.cargarDatosBD("database.properties");
		MatchingClasifier c1 = new MatchingClasifier();
        SintacticClasifier c2 = new SintacticClasifier();
        ClasifierAND c = new ClasifierAND(c1, c2);
		
		List<Resource> result = c.clasify(text.toLowerCase());
		for(Resource r : result)
			System.out.println(r);
	}
}
