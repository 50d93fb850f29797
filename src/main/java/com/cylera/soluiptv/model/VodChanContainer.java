/*
 * Wraps one of three kinds of list item, a VodChan, a VodChannel or a Cat package, so a single
 * list can hold them all; each constructor fills exactly one slot, and the getters and setters
 * check the slots in the order vodChan, vodChannel, pack. Setting favorite or lock changes the
 * wrapped object and saves it at once through DataManager.
 */
package com.cylera.soluiptv.model;

import com.cylera.soluiptv.helper.DataManager;

import java.util.ArrayList;
import java.util.List;

public class VodChanContainer {
    public VodChan vodChan;
    public VodChannel vodChannel;
    public Cat pack;

    public VodChanContainer(Cat pack) {
        this.pack = pack;
    }

    public VodChanContainer(VodChan channel) {
        this.vodChan = channel;
    }

    public VodChanContainer(VodChannel channel) {
        this.vodChannel = channel;
    }

    public static List<VodChanContainer> convertChannel(List<VodChan> channels) {
        List<VodChanContainer> vodChanList = new ArrayList<>();
        for (VodChan vodChan : channels) {
            vodChanList.add(new VodChanContainer(vodChan));
        }
        return vodChanList;
    }

    /**
     * Gives the same result as convertChannel: each VodChan goes into the vodChan slot.
     */
    public static List<VodChanContainer> convertVodChannel(List<VodChan> vodChannels) {
        List<VodChanContainer> vodChannelList = new ArrayList<>();
        for (VodChan vodChannel : vodChannels) {
            vodChannelList.add(new VodChanContainer(vodChannel));
        }
        return vodChannelList;
    }

    public static List<VodChanContainer> convertPackage(List<Cat> packages) {
        List<VodChanContainer> cats = new ArrayList<>();
        for (Cat cat : packages) {
            cats.add(new VodChanContainer(cat));
        }
        return cats;
    }

    /**
     * Wraps the same VodChan objects in ChanContainer instead, for code that works with that type.
     */
    public static List<ChanContainer> convertVodChanToChan(List<VodChan> channels) {
        List<ChanContainer> chanContainers = new ArrayList<>();
        for (VodChan vodChan : channels) {
            chanContainers.add(new ChanContainer(vodChan));
        }
        return chanContainers;
    }

    public VodChan getChannel() {
        return vodChan;
    }

    public VodChannel getVodChannel() {
        return vodChannel;
    }

    public Cat getPack() {
        return pack;
    }

    /**
     * Falls through to pack only when both channel slots are null; a container built from a Cat
     * returns its categoryName.
     */
    public String getTitle() {
        if (vodChan != null)
            return vodChan.getChannelTitle();
        else if (vodChannel != null)
            return vodChannel.getName();

        return pack.categoryName;
    }

    /**
     * The channel getters return Boolean, so a null isFavorite on a wrapped channel throws
     * NullPointerException when unboxed here; isLock behaves the same way.
     */
    public boolean isFavorite() {
        if (vodChan != null)
            return vodChan.getIsFavorite();
        else if (vodChannel != null)
            return vodChannel.getIsFavorite();

        return pack.isFavorite;

    }

    public boolean isLock() {
        if (vodChan != null)
            return vodChan.getIsLock();
        else if (vodChannel != null)
            return vodChannel.getIsLock();

        return pack.isLock;
    }

    /**
     * Updates the filled slot and writes it straight to storage, so the flag persists without a
     * separate save call; setIsLock follows the same path.
     */
    public void setIsFavorite(boolean favorite) {
        if (vodChan != null) {
            vodChan.setIsFavorite(favorite);
            DataManager.saveVodChan(vodChan);
        } else if (vodChannel != null) {
            vodChannel.setIsFavorite(favorite);
            DataManager.saveVodChannel(vodChannel);
        } else {
            pack.setIsFavorite(favorite);
            DataManager.saveCat(pack);
        }
    }

    public void setIsLock(boolean lock) {
        if (vodChan != null) {
            vodChan.setIsLock(lock);
            DataManager.saveVodChan(vodChan);
        } else if (vodChannel != null) {
            vodChannel.setIsLock(lock);
            DataManager.saveVodChannel(vodChannel);
        } else {
            pack.setIsLock(lock);
            DataManager.saveCat(pack);
        }
    }
}
