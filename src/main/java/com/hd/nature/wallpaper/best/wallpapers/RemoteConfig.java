/*
 * A plain data holder that Firebase Realtime Database fills with getValue(RemoteConfig.class) and
 * writes with setValue. It has five long fields and six String fields, each with a getter and
 * setter pair. The implicit no-argument constructor is what that mapping needs.
 */
package com.hd.nature.wallpaper.best.wallpapers;

// Field names are the keys stored in the Firebase database
public class RemoteConfig {
    /**
     * Keys missing from the database leave a field at its default: 0 for long, null for String.
     */
    public long attending;
    public long beam;
    public long bidders;
    public String chiranjeev;
    public long collision;
    /**
     * Compared against a roll of 1 to 100; with 30, any roll from 31 to 100 clears the "offline"
     * preference.
     */
    public long mounts;
    public String oriented;
    /**
     * The text before the first comma is parsed as the wait passed to AdManager.showAfterWait; for
     * "5000,2" that is 5000.
     */
    public String resumes;
    public String sayam;
    public String symptoms;
    public String talents;

    public String getOriented() {
        return oriented;
    }

    public void setOriented(String oriented) {
        this.oriented = oriented;
    }

    public String getSayam() {
        return sayam;
    }

    public void setSayam(String sayam) {
        this.sayam = sayam;
    }

    public long getMounts() {
        return mounts;
    }

    public void setMounts(long mounts) {
        this.mounts = mounts;
    }

    public long getCollision() {
        return collision;
    }

    public void setCollision(long collision) {
        this.collision = collision;
    }

    public long getBeam() {
        return beam;
    }

    public void setBeam(long beam) {
        this.beam = beam;
    }

    public long getBidders() {
        return bidders;
    }

    public void setBidders(long bidders) {
        this.bidders = bidders;
    }

    public long getAttending() {
        return attending;
    }

    public void setAttending(long attending) {
        this.attending = attending;
    }

    public String getChiranjeev() {
        return chiranjeev;
    }

    public void setChiranjeev(String chiranjeev) {
        this.chiranjeev = chiranjeev;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getResumes() {
        return resumes;
    }

    public void setResumes(String resumes) {
        this.resumes = resumes;
    }

    public String getTalents() {
        return talents;
    }

    public void setTalents(String talents) {
        this.talents = talents;
    }
}
