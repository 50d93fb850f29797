/*
 * Wraps a Channel, a VodChannel or a Package behind one set of methods, so a single list can hold
 * any of the three. Each constructor sets exactly one field and leaves the other two null. Every
 * accessor checks channel first, then vodChannel, and otherwise treats the wrapper as a Package.
 * Flag setters change the wrapped object and then hand it to the matching DataManager save method.
 * The static convert methods build such wrapper lists from plain lists.
 */
package com.cylera.soluiptv.model;

import com.cylera.soluiptv.helper.DataManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelContainer {
    public Channel channel;
    /**
     * Package here is the model class of this package, which takes precedence over
     * java.lang.Package.
     */
    public Package pack;
    public VodChannel vodChannel;

    public ChannelContainer(Channel channel){
        this.channel = channel;
    }

    public ChannelContainer(Package pack){
        this.pack = pack;
    }

    public ChannelContainer(VodChannel vodChannel){
        this.vodChannel = vodChannel;
    }

    public Channel getChannel() {
        return channel;
    }

    public Package getPack() {
        return pack;
    }

    public VodChannel getVodChannel() {
        return vodChannel;
    }

    /**
     * Falls through to pack when the other two are null, so a wrapper built from a null argument
     * throws NullPointerException here.
     */
    public String getTitle(){
        if(channel != null) return channel.getName();
        if(vodChannel != null) return vodChannel.getName();
        return pack.getName();
    }

    /**
     * Unboxes the wrapped Boolean, so a null flag throws NullPointerException; entities need
     * non-null flags.
     */
    public boolean isFavorite(){
        if(channel != null) return channel.getIsFavorite();
        if(vodChannel != null) return vodChannel.getIsFavorite();
        return pack.getIsFavorite();
    }

    public boolean isLock(){
        if(channel != null) return channel.getIsLock();
        if(vodChannel != null) return vodChannel.getIsLock();
        return pack.getIsLock();
    }

    /**
     * The in-memory change comes before the save, so the object handed to DataManager already
     * holds the new value.
     */
    public void setIsFavorite(boolean isFavorite){
        if(channel != null) {
            channel.setIsFavorite(isFavorite);
            DataManager.saveChannel(this.channel);
        }else if (vodChannel != null){
            vodChannel.setIsFavorite(isFavorite);
            DataManager.saveVodChannel(vodChannel);
        } else {
            pack.setIsFavorite(isFavorite);
            DataManager.savePackage(pack);
        }
    }

    public void setIsLock(boolean isLock){
        if(channel != null) {
            channel.setIsLock(isLock);
            DataManager.saveChannel(channel);
        }else if (vodChannel != null){
            vodChannel.setIsLock(isLock);
            DataManager.saveVodChannel(vodChannel);
        }else {
            pack.setIsLock(isLock);
            DataManager.savePackage(pack);
        }
    }

    /**
     * Makes one wrapper per element and keeps their order; an empty list gives an empty list, and
     * a null list throws.
     */
    public static List<ChannelContainer> convertChannel(List<Channel> channels){
        List<ChannelContainer> list = new ArrayList<>();
        for(Channel channel: channels){
            list.add(new ChannelContainer(channel));
        }
        return list;
    }

    public static List<ChannelContainer> convertVodChannel(List<VodChannel> vodChannels){
        List<ChannelContainer> list = new ArrayList<>();
        for(VodChannel vodChannel: vodChannels){
            list.add(new ChannelContainer(vodChannel));
        }
        return list;
    }

    public static List<ChannelContainer> convertPackage(List<Package> packs){
        List<ChannelContainer> list = new ArrayList<>();
        for(Package pack: packs){
            list.add(new ChannelContainer(pack));
        }
        return list;
    }
}
