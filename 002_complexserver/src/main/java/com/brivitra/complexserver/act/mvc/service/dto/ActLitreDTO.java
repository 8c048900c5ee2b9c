/*
 * Holds a list of per-fuel price and discount entries on top of BaseActDetailDTO; equals, hashCode
 * and toString depend only on that list.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import java.util.List;

public class ActLitreDTO extends BaseActDetailDTO {

    private List<ActLitreItemDTO> actLitreItems;

    public List<ActLitreItemDTO> getActLitreItems() {
        return actLitreItems;
    }

    public void setActLitreItems(List<ActLitreItemDTO> actLitreItems) {
        this.actLitreItems = actLitreItems;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActLitreDTO)) return false;
        final ActLitreDTO other = (ActLitreDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$actLitreItems = this.getActLitreItems();
        final Object other$actLitreItems = other.getActLitreItems();
        // List equality goes element by element in order, so the same items in another order
        // differ; a null list equals only a null list, not an empty one.
        if (this$actLitreItems == null ? other$actLitreItems != null : !this$actLitreItems.equals(other$actLitreItems))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ActLitreDTO;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $actLitreItems = this.getActLitreItems();
        // With a null list this yields 1*59+43 = 102.
        result = result * PRIME + ($actLitreItems == null ? 43 : $actLitreItems.hashCode());
        return result;
    }

    public String toString() {
        return "ActLitreDTO(actLitreItems=" + this.getActLitreItems() + ")";
    }
}
