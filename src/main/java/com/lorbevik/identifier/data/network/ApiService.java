package com.lorbevik.identifier.data.network;

import com.lorbevik.identifier.data.model.CropStamp;
import com.lorbevik.identifier.data.model.DetectStamp;
import com.lorbevik.identifier.data.model.MostValuable;
import com.lorbevik.identifier.data.model.TemplatePrice;
import com.lorbevik.identifier.data.model.TemplateStamp;

import unnamed.er0;
import unnamed.f50;
import unnamed.g50;
import unnamed.j80;
import unnamed.nr;
import unnamed.u80;
import unnamed.w80;
import unnamed.xd;

/**
 * Every call takes a continuation as its last argument and returns Object rather than the typed
 * result.
 */
public interface ApiService
{
    /**
     * Unlike the other calls, this one has no fixed path and is sent to the url the caller passes
     * in.
     */
    @f50
    @j80
    Object detectStamp(@er0 String url,
                       @u80 g50.c data,
                       xd<? super DetectStamp> continuation);

    @f50
    @j80("cropStamp")
    Object cropStamp(@u80 g50.c imageFile,
                     xd<? super CropStamp> continuation);

    @nr("mostValuableStamps")
    Object getMostValuable(xd<? super MostValuable> continuation);

    /**
     * The {stampId} placeholder must keep the same name as the parameter annotation, or the id is
     * not filled in.
     */
    @nr("stampPrice/{stampId}")
    Object getStampPrice(@w80("stampId") int id,
                         xd<? super TemplatePrice> continuation);

    @nr("stamps/{stampId}")
    Object getStamps(@w80("stampId") int id,
                     xd<? super TemplateStamp> continuation);

}
