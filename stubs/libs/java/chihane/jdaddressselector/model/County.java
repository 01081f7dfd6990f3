// Stand-in for JDAddressSelector (chihane.jdaddressselector), which Maven Central does not serve: one county.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;
}
