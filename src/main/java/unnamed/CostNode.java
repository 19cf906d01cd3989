/*
 * Caches a lazily computed cost per node, orders nodes by that cost, and can copy the cost of the
 * first node in a group that this node accepts.
 */
package unnamed;

import java.util.Iterator;

public abstract class CostNode implements Comparable<CostNode>,CostSource {
    
	/**
	 * Negative infinity marks the cost as not yet computed, so a computeCost result of negative
	 * infinity is recomputed on every getCost call.
	 */
	private double cachedCost=Double.NEGATIVE_INFINITY;
	
	private static final double UNSET_COST=Double.NEGATIVE_INFINITY;
	
	public boolean accepts(CostNode loc){
	    return false;
	}
	
    public double getCost() {
    	if(cachedCost==UNSET_COST) {
    		cachedCost=computeCost();
    	}
        return cachedCost;
    }
    
    public void refresh(CostNodeGroup search) {
    	CostNode tgtNode=findCompatible(search);
    	if(tgtNode!=null) {
    		cachedCost=tgtNode.getCost();
    	}
    }
	    
    @Override
    public int compareTo(CostNode b) {
        return Double.compare(getCost(), b.getCost());
    }
    
    public CostNode findCompatible(CostNodeGroup search) {
        Iterator iterator=search.iterator();
        while(iterator.hasNext()) {
        	CostNode tgtNode=(CostNode) iterator.next();
        	if(accepts(tgtNode)) return tgtNode;
        }
        return null;
    }

}
