/*
 * Serializable holder for an issue_type string and a list of Ticket entries, each entry pairing a
 * ticket string with an expires_in string. Field names keep their underscores, so the accessors do
 * too.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class TicketInfo implements Serializable {

    private String issue_type;
    private List<Ticket> tickets;

    public String getIssue_type() {
        return issue_type;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    /**
     * Static nested class, so a Ticket can exist without an enclosing TicketInfo. It is
     * Serializable in its own right, which Java serialization requires for the list's elements.
     */
    public static class Ticket implements Serializable {

        private String ticket;
        /**
         * Expiry is kept as a String, so callers must parse it before doing any arithmetic.
         */
        private String expires_in;

        public String getExpires_in() {
            return expires_in;
        }

        public String getTicket() {
            return ticket;
        }

        public void setExpires_in(String expires_in) {
            this.expires_in = expires_in;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }



}
