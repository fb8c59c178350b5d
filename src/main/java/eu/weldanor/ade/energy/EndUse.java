/*
 * Mutable pair of an end-use type and a demand; BuildingUnit files each one under its type, and a
 * fresh EndUse has both fields null.
 */
package eu.weldanor.ade.energy;

public class EndUse {

    private EndUseType type;
    /**
     * Null when the demand is not known.
     */
    private Integer energyDemand;

    public EndUseType getType() {
        return type;
    }

    public void setType(EndUseType type) {
        this.type = type;
    }

    public Integer getEnergyDemand() {
        return energyDemand;
    }

    public void setEnergyDemand(Integer energyDemand) {
        this.energyDemand = energyDemand;
    }
}
