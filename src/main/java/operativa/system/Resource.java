/*
 * Holds a recognized resource: its name, stem, quantity, database id, and flags for validity,
 * matching and newness. Equality and hashing use only the name, so sets merge resources that share
 * a name whatever their other fields hold.
 */
package operativa.system;

public class Resource
{
    private int id;
    private String name;
    private String stemm;
    /**
     * -1 marks an unset quantity, which toString prints as "SIN DEFINIR".
     */
    private int cant = -1;
    private boolean isValid;
    /**
     * Set by ClasifierAND when a resource from the other classifier matches this one.
     */
    private boolean isCoincidence = false;
    /**
     * Can only be turned on, through setNew; ClasifierAND then inserts the name into the resources
     * table.
     */
    private boolean isNew = false;

    public Resource(String name, boolean isValid)
    {
        this.isValid = isValid;
        this.name = name;
    }

    public Resource(String name, boolean isValid, int id)
    {
        this.isValid = isValid;
        this.name = name;
        this.id = id;
    }

    public String getName()
    {
        return this.name;
    }

    public void setNew()
    {
        this.isNew = true;
    }

    public boolean isNew()
    {
        return this.isNew;
    }

    public void setStemm(String stemm)
    {
        this.stemm = stemm;
    }

    public void setCoincidence(boolean coincidence)
    {
        this.isCoincidence = coincidence;
    }

    public boolean isCoincidence()
    {
        return this.isCoincidence;
    }

    public void setCant(int cant)
    {
        this.cant = cant;
    }

    public int getCant()
    {
        return this.cant;
    }

    public String getStemm()
    {
        return this.stemm;
    }

    public int getID()
    {
        return this.id;
    }

    public boolean isValid()
    {
        return this.isValid;
    }

    public void setValid(boolean valid)
    {
        this.isValid = valid;
    }
    
    public void setId(int id)
    {
    	this.id = id;
    }

    @Override
    public String toString()
    {
        if (cant != -1)
            return "nombre: " + name + ", cantidad: " + cant;
        return "nombre: " + name + ", cantidad: SIN DEFINIR";
    }

    @Override
    public boolean equals(Object another)
    {
    	if(another == null)
    		return false;
        Resource resource = (Resource) another;
        return getName().equals(resource.getName());
    }

    @Override
    public int hashCode()
    {
        // Hashes the name alone, consistent with equals, so resources with equal names land in the
        // same hash bucket.
        return getName().hashCode();
    }
}
