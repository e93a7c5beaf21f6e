/*
 * Serializable holder for an issued-ticket response: an issue type plus a list of tickets, each
 * pairing a ticket string with its expiry. Field names follow the snake_case keys in the sample,
 * and every value, the expiry included, is kept as a String.
 */
package com.pelridor.xchat_core.auth;

import java.io.Serializable;
import java.util.List;

public class TicketInfo implements Serializable {


    /**
     * issue_type : ticket
     * tickets : [{"expires_in":"3600","ticket":"<ticket>"
     * }]
     */

    private String            issue_type;
    /**
     * Stays null until set; the getter and setter hand the same list reference in and out without
     * copying.
     */
    private List<Ticket>      tickets;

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
     * Static nested, so instances exist and serialize without an enclosing TicketInfo.
     */
    public static class Ticket implements Serializable {
        /**
         * expires_in : 3600
         * ticket : <ticket>
         */

        private String expires_in;
        private String ticket;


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
