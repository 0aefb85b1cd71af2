/*
 * Mutable quantity shared by the actions, where -1 means undefined; defaultValue resets it and
 * isDefined tests for it.
 */
package operativa.system;

public class Quantity
{
	private int quantity;
	
	public Quantity()
	{
		quantity = -1;
	}
	public void setValue(int value)
	{
		this.quantity = value;
	}
	public int getValue()
	{
		return quantity;
	}
	public void defaultValue()
	{
		quantity = -1;
	}
	public boolean isDefined()
	{
		if(quantity != -1)
			return true;
		else
			return false;
	}
}
