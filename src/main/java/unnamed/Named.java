/*
 * Object with a settable name and title and an int kind, plus four TYPE constants valued 1 to 4.
 */
package unnamed;

public interface Named {

    int TYPE_3 = 3;
    int TYPE_2 = 2;
    int TYPE_1 = 1;
    int TYPE_4 = 4;

    void setTitle(String title);

    int getKind();

    String getTitle();    

    void setName(String name);

    String getName();

}
