package com.obrorex.bamboo.plante;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.plante.v.PlanteEndImpl;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

/**
 * The planting screen, sending its request through PlanteEndImpl.
 */
public class PlanteEndActivity extends PlanteActivity {

    /**
     * Only the view is swapped, so planting requests are sent through PlanteEndImpl; everything
     * else comes from PlanteActivity.
     */
    @Override
    protected ICommonView<BaseEntity> getProvideView() {
        return new PlanteEndImpl(this);
    }
}
