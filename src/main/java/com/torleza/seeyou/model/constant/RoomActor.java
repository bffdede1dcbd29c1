/*
 * Works out a user's roles in the current room as a bit mask and runs jobs chosen by those roles.
 * me() or someone() builds a Condition, which reads the presenter, both queues and the owner from
 * Room.requireInstance(). Chained on() calls then run each job whose roles all match, and other()
 * runs its job only if no on() call ran one.
 */
package com.torleza.seeyou.model.constant;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.RoomUserInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RoomActor {
    public static final int FEMALE = 0x02;
    public static final int MALE = 0x01;
    public static final int HEAD = 0x10; //麦序首位
    public static final int QUEUE = 0x08;//麦上人
    public static final int AUDIENCE = 0x40;//观众
    public static final int PRESENTER = 0x04;  //主持人


    /**
     * is() needs every bit of a mask. So BOY matches only the head of the MALE queue, and GUEST
     * matches only a user in both queues who also heads one of them.
     */
    public static final int BOY = HEAD | QUEUE | MALE;
    public static final int GIRL = HEAD | QUEUE | FEMALE;
    public static final int GUEST = HEAD | QUEUE | MALE | FEMALE;
    public static final int OWNER = 0x20;

    public static Condition me(){
        boolean  isAuthenticated = LoginMgr.INSTANCE.isAuthenticated();
        // An unauthenticated user is matched as uid 0.
        long uid = 0;
        if (isAuthenticated){
            uid = LoginMgr.INSTANCE.getUid();
        }
        return new Condition(uid);
    }

    public static Condition someone(long uid) {
        return new Condition(uid);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static class Condition {

        final Room room;
        private int actor;
        private boolean act;
        private Condition( long uid) {
            room = Room.requireInstance();
            actor |= room.getPresenter() != null && room.getPresenter().uid == uid ? PRESENTER : 0;
            for (RoomUserInfo user : room.getQueueUsers(true)) {
                actor |= user.uid == uid ? QUEUE | FEMALE : 0;
            }
            for (RoomUserInfo user : room.getQueueUsers(false)) {
                actor |= user.uid == uid ? QUEUE | MALE : 0;
            }
            actor |= !room.getQueueUsers(true).isEmpty() && room.getQueueUsers(true).get(0).uid == uid ? GIRL : 0;
            actor |= !room.getQueueUsers(false).isEmpty() && room.getQueueUsers(false).get(0).uid == uid ? BOY : 0;
            actor |= room.getRoomInfoCopy().ownerUid == uid ? OWNER : 0;
            // Example: the first user in the male queue gets QUEUE|MALE, then BOY adds HEAD,
            // giving 0x19. OWNER is not part of this test, so an owner who holds no seat gets
            // OWNER|AUDIENCE, 0x60.
            actor |= (actor & (HEAD | QUEUE | PRESENTER | MALE | FEMALE)) == 0 ? AUDIENCE : 0;

        }

        public int getActor() {
            return actor;
        }

        public boolean is(int actor) {
            return (this.actor & actor) == actor;
        }

        /**
         * Every matching on() runs its job, so one chain can run several jobs. act is set only
         * after the job returns.
         */
        public Condition on(int actor, Runnable job) {
            if (is(actor)) {
                job.run();
                act = true;
            }
            return this;
        }

        public void other(Runnable job) {
            if (!act) {
                job.run();
            }
        }

    }

}
