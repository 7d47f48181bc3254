/*
 * Immutable holder for an id string given at construction.
 */
package th.co.taldanex.flareapp.data.event;

public class LastBlockEvent {

    private String id = "";

    public LastBlockEvent(String id){
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
