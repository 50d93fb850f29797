/*
 * Wraps exactly one of a Chan, VodChannel, VodChan or Cat, so that lists of mixed items can be
 * titled, flagged and persisted through one type. Each constructor sets one field and leaves the
 * others null. Every accessor then checks the fields in a fixed order (channel, vodChannel,
 * vodChan, then pack) and uses the first non-null one. The setters write the flag and immediately
 * persist the wrapped object through DataManager.
 */
package com.cylera.soluiptv.model;

import com.cylera.soluiptv.helper.DataManager;

import java.util.ArrayList;
import java.util.List;

public class ChanContainer {
    public Chan channel;
    public Cat pack;

    /**
     * Each constructor fills only its own field, and that field decides which branch every
     * accessor takes.
     */
    public ChanContainer(VodChannel vodChannel) {
        this.vodChannel = vodChannel;
    }

    public VodChannel vodChannel;

    public ChanContainer(VodChan vodChan) {
        this.vodChan = vodChan;
    }

    public VodChan vodChan;


    /**
     * The thumbnail comes from channel or vodChan only. A container holding a VodChannel or a Cat
     * returns null.
     */
    public String getIconUrl(){
       String imgUrl=null;
       if (channel != null){
           imgUrl=channel.getChannelThumbnail();
       }else if (vodChan != null){
           imgUrl=vodChan.getChannelThumbnails();
       }
       return imgUrl;
    }

    /**
     * A Chan is persisted with DataManager.updateChan, and the other kinds go through their save
     * methods. If channel, vodChannel and vodChan are all null, the final branch uses pack and
     * requires it to be non-null.
     */
    public void setIsFavorite(boolean fav){

        if (channel != null){
            channel.setIsFavorite(fav);
            DataManager.updateChan(channel);

        }else if (vodChannel!= null){
        vodChannel.setIsFavorite(fav);
            DataManager.saveVodChannel(vodChannel);

        }else if(vodChan!= null){
            vodChan.setIsFavorite(fav);
            DataManager.saveVodChan(vodChan);

        }else{
            pack.setIsFavorite(fav);
            DataManager.saveCat(pack);

    }
    }

    /**
     * Same dispatch order as setIsFavorite.
     */
    public void setIsLock(boolean lock){
        // Each branch updates the in-memory object before saving it, so the DataManager call sees
        // the new lock value.
        if (channel != null){
            channel.setIsLock(lock);
            DataManager.updateChan(channel);

        }else if (vodChannel!= null){
            vodChannel.setIsLock(lock);
            DataManager.saveVodChannel(vodChannel);

        }else if (vodChan!= null){
            vodChan.setIsLock(lock);
            DataManager.saveVodChan(vodChan);

        }else{
            pack.setIsLock(lock);
            DataManager.saveCat(pack);

        }
        }

    /**
     * vodChannel is not checked here. A container built from a VodChannel falls through and
     * returns pack, which is null.
     */
    public Object getChanOrCat(){
        if(channel != null) return channel;
        else if (vodChan != null) return vodChan;
        else return pack;
    }

    /**
     * A VodChannel is read through its public name field, while the other kinds use their getters.
     */
    public String getTitle(){
        if(channel != null) return channel.getChannelTitle();
        else if (vodChannel != null) return vodChannel.name;
        else if (vodChan  != null) return vodChan.getChannelTitle();
        else return pack.getCategoryName();
    }

    /**
     * The Boolean flag is unboxed into a primitive, so the wrapped object's favorite value must be
     * non-null or this throws. A freshly parsed Chan has a null flag until one is set.
     */
    public boolean isFavorite(){
        if(channel != null) return channel.getIsFavorite();
        else if (vodChannel != null) return vodChannel.isFavorite;
        else if (vodChan  != null) return vodChan.getIsFavorite();
        else return pack.getIsFavorite();
    }

    /**
     * This follows the same order and unboxing rule as isFavorite, applied to the lock flag.
     */
    public boolean isLock(){
        if(channel != null) return channel.getIsLock();
        else if (vodChannel != null) return vodChannel.isLock;
        else if (vodChan  != null) return vodChan.getIsLock();
        else return pack.getIsLock();
    }

    public ChanContainer(Chan channel) {
        this.channel = channel;
    }



    public ChanContainer(Cat pack) {
        this.pack = pack;
    }

    /**
     * This builds ChannelContainer objects, not ChanContainer. An empty input gives an empty list,
     * and a null list throws.
     */
    public static List<ChannelContainer> convertVodChannel(List<VodChannel> vodChannels){
        List<ChannelContainer> channelContainers = new ArrayList<>();
        for (VodChannel vodChannel: vodChannels) {
            channelContainers.add(new ChannelContainer(vodChannel));
        }
        return channelContainers;
    }
    /**
     * Each element is wrapped one to one in input order. An empty list gives an empty result.
     */
    public static List<ChanContainer> convertChannel(List<Chan> channels){
        List<ChanContainer> chanContainers = new ArrayList<ChanContainer>();
        for (Chan channel: channels) {
            chanContainers.add(new ChanContainer(channel));
        }
        return chanContainers;
    }

    /**
     * Each Cat is wrapped in input order, so the resulting containers take the pack branch of
     * every accessor.
     */
    public static List<ChanContainer> convertPackage(List<Cat> packs){
        List<ChanContainer> chanContainers = new ArrayList<ChanContainer>();
        for (Cat pack: packs) {
            chanContainers.add(new ChanContainer(pack));
        }
        return chanContainers;
    }

    public Chan getChannel() {
        return channel;
    }

    public Cat getPack() {
        return pack;
    }

    public VodChan getVodChan() {
        return vodChan;
    }

    public VodChannel getVodChannel() {
        return vodChannel;
    }
}
